/*
 * Pairs a video id with one tags string for Moshi-generated JSON parsing.
 */
package com.solnedex.jalvirix.core.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Reel(
    val videoId: String,
    val tags: String
)
