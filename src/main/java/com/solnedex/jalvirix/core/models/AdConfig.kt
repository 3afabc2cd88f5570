/*
 * Holds one ad placement setting that JSON fills in, and decides on which counter values an ad is
 * shown.
 */
package com.solnedex.jalvirix.core.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdConfig(
    val format: String = "",
    val mode: String = "",
    val skip: Int = 0,
    val step: Int = 0,
    val adUnitId: String = ""
){
    /**
     * With skip 2 and step 3, this returns true for counters 2, 5 and 8, and never for counters
     * below 2.
     */
    fun showAd(counter: Int): Boolean {
        return (counter - skip).let { index ->
            index >= 0 && (step == 0 || index % step == 0)
        }
    }
}
