/*
 * Serializable message whose fields all have defaults, so missing JSON keys still decode.
 */
package com.solnedex.jalvirix.shared.base

import kotlinx.serialization.Serializable

@Serializable
internal data class Message(
    val title: String = "",
    val body: String? = "",
    val extra: Map<String, String> = emptyMap(),
)
