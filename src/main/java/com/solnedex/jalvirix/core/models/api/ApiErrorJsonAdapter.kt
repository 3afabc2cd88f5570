/*
 * Reads and writes ApiError as a JSON object with "message" and "errors" keys through Moshi.
 * fromJson skips unknown keys and records which known keys it read in a bit mask. When both were
 * read, it calls the constructor directly; otherwise it goes through the synthetic defaults
 * constructor, so absent fields keep their Kotlin defaults. toJson always writes both keys.
 */
package com.solnedex.jalvirix.core.models.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtils

class ApiErrorJsonAdapter constructor(moshi: Moshi) : JsonAdapter<ApiError>() {
  /**
   * Index order matches the when branches in fromJson: 0 is message, 1 is errors.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message", "errors")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

  private val errorsAdapter: JsonAdapter<MutableMap<String, MutableList<String>>> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
      Types.newParameterizedType(MutableList::class.java, String::class.java)), emptySet(), "errors")

  @Volatile
  private var cachedConstructor: Constructor<ApiError>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("ApiError").append(')')
  }

  override fun fromJson(reader: JsonReader): ApiError {
    var message: String? = null
    var errors: MutableMap<String, MutableList<String>>? = null
    // Every bit starts set, and reading message or errors clears bit 0 or bit 1; -1 becomes
    // 0xfffffffc only once both have been read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          message = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // A JSON null for errors throws, whereas a missing errors key leaves its bit set, so the
          // default empty map is used.
          errors = errorsAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("errors", "errors",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ApiError(
          message = message,
          errors = errors as MutableMap<String, MutableList<String>>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor. The constructor is cached to avoid
      // reflective lookup on each invocation.
      val localConstructor: Constructor<ApiError> = this.cachedConstructor ?:
          ApiError::class.java.getDeclaredConstructor(String::class.java,
          Map::class.java, Int::class.javaPrimitiveType, JsonUtils.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.cachedConstructor = it }
      // The bits still set in mask0 tell the synthetic constructor which arguments to replace with
      // their defaults, so an errors passed as null becomes hashMapOf().
      localConstructor.newInstance(
          message,
          errors,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ApiError?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("errors")
    errorsAdapter.toJson(writer, value_.errors)
    writer.endObject()
  }
}
