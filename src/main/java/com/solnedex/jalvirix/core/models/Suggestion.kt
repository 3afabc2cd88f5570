/*
 * Suggestion data class with defaulted fields; line and mediaFile are declared in the body, so
 * equals, hashCode and copy ignore them.
 */
package com.solnedex.jalvirix.core.models

import com.squareup.moshi.JsonClass
import java.io.File
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Suggestion(
    val id: Int = 0,
    val name:String = "name",
    val email:String = "email",
    val subject:String = "subject",
    val body:String = "body",
    val photo:String? = null,
    val lineId:Int = 0
): Serializable {
    var line:Line? = null
    var mediaFile: File? = null
}
