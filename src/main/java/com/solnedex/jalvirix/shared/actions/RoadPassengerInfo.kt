/*
 * Carries road passenger figures, each paired with display text, plus lists of recent searches and
 * requests.
 */
package com.solnedex.jalvirix.shared.actions

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so decoding accepts missing keys and RoadPassengerInfo() builds an
 * empty one.
 */
@Serializable
data class RoadPassengerInfo(
	val interestedToday: Int = 0,
	val interestedTodayText: String = "",
	val gainToday: Float = 0f,
	val gainTodayText: String = "",
	val demandStatus: Int = 0,
	val demandText: String = "",
	val potentialGain: Float = 0f,
	val potentialGainText: String = "",
	val searchText: String = "",
	val searching: List<LastSearch> = listOf(),
	val requestText: String = "",
	val requesting: List<LastSearch> = listOf(),
	val readableText: String = ""
)
