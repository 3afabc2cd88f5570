/*
 * Holds one serializable ad; every property has a default, so kotlinx decoding fills any absent
 * key, for example actionText becomes "VER MÁS".
 */
package com.solnedex.jalvirix.shared.actions

import kotlinx.serialization.Serializable

@Serializable
data class Ad(
    val id: Int = 0,
    val title: String = "",
    val description: String = "",
    val format: String = "",
    val image: String = "",
    val actionLink: String = "",
    val actionText: String = "VER MÁS",
    val minViewTime: Int = 5
)
