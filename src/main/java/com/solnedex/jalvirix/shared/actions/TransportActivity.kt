/*
 * Bundles transport reports, requests and road passenger info in one serializable record, all
 * defaulting to empty.
 */
package com.solnedex.jalvirix.shared.actions

import kotlinx.serialization.Serializable

@Serializable
data class TransportActivity(
	val reports: List<TransportReport> = listOf(),
	val requests: List<TransportRequest> = listOf(),
	val roadPassengerInfo: RoadPassengerInfo = RoadPassengerInfo()
)
