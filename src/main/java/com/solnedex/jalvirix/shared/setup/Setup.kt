/*
 * Holds configuration as one immutable serializable value (feature switches, marker titles, search
 * limits and engines, report setup, ad height), with a default for each property.
 */
package com.solnedex.jalvirix.shared.setup

import kotlinx.serialization.Serializable

/**
 * Because every property has a default, decoding fills any field missing from the input, and
 * Setup() gives a complete default configuration.
 */
@Serializable
data class Setup(
    val transportRequestEnabled: Boolean = true,
    val showTicketPrice: Boolean = true,
    val searchEnabled: Boolean = true,
    val driverToolEnabled: Boolean = false,
    val transportReportSetup: TransportReportSetup = TransportReportSetup(),
    val views: List<Int> = emptyList(),
    val influenceAreaRadius: Double = 100.0,
    val userSearchMarkerTitle: String = "Buscando",
    val userRequestMarkerTitle: String = "Esperando",
    val maxPlaceResults: Int = 20,
    val searchEngines: List<SearchEngine> = emptyList(),
    val bannerAdHeight: Int = 32
) {
    /**
     * Even though it is empty, code can declare extensions on Setup.Companion.
     */
    companion object
}
