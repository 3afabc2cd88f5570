/*
 * Serializable record of a search engine's name, two flags and result limit.
 */
package com.solnedex.jalvirix.shared.setup

import kotlinx.serialization.Serializable

@Serializable
data class SearchEngine (
    val name: String,
    val enabled: Boolean,
    val searchHintEnabled: Boolean,
    val maxResults: Int
)
