/*
 * Holds the ad and autocomplete settings read from JSON through Moshi-generated adapters. Each
 * check method hands a count to the matching AdConfig's showAd; when that config is null, no ad is
 * shown.
 */
package com.solnedex.jalvirix.core.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Plan(
    val name: String = "",
    val bootAdConfig: AdConfig? = null,
    val mainAdConfig: AdConfig? = null,
    val searchAdConfig: AdConfig? = null,
    val nextResultAdConfig: AdConfig? = null,
    val autocompleteConfig: AutocompleteConfig? = null
) {
    @JsonClass(generateAdapter = true)
    data class AutocompleteConfig(
        val hintsBySearch: Int,
        val hintsByHour: Int
    )

    /**
     * Comparing with true turns a null config into false.
     */
    fun checkBootAd(days: Int): Boolean = bootAdConfig?.showAd(days) == true

    fun checkSearchAd(searches: Int): Boolean = searchAdConfig?.showAd(searches) == true

    fun checkNextResultAd(nextResults: Int): Boolean = nextResultAdConfig?.showAd(nextResults) == true
}
