/*
 * Serializable file record whose properties all have defaults, so its JSON adapter can fill any
 * missing field.
 */
package com.solnedex.jalvirix.core.models

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class File(
    val id: Int = 0,
    val name: String = "",
    val alias: String = "",
    val url: String? = null,
    var post: Post = Post()
) : Serializable
