/*
 * Holds an id, name, nullable email, photo and created text, all with defaults, and is
 * Serializable for passing between components.
 */
package com.solnedex.jalvirix.core.models

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Page(
    val id: Int = 0,
    val name: String = "",
    val email: String? = "",
    val photo: String = "",
    val created: String = "",
) : Serializable
