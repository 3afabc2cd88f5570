/*
 * Serializable pairing of a road id with an Int-to-Int users map, defaulting to zero and empty.
 */
package com.solnedex.jalvirix.shared.events

import kotlinx.serialization.Serializable

@Serializable
data class AvailableRequest(val roadId: Int = 0, val users: Map<Int, Int> = emptyMap())
