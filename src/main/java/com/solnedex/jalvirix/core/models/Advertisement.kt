/*
 * Holds an advertisement's text and image; only message is required.
 */
package com.solnedex.jalvirix.core.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Advertisement(val title: String?, val message: String,val image: String?)
