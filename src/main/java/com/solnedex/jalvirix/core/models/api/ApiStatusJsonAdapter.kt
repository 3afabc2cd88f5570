/*
 * Reads and writes ApiStatus as JSON with four string keys through one shared String adapter.
 * fromJson rejects a JSON null for any key, skips unknown keys, and clears one mask bit per key
 * read. Only when all four keys were read does it call the constructor directly; otherwise the
 * cached synthetic constructor supplies the "" defaults for the absent ones. toJson writes all
 * four keys in a fixed order.
 */
package com.solnedex.jalvirix.core.models.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtils

class ApiStatusJsonAdapter constructor(moshi: Moshi) : JsonAdapter<ApiStatus>() {
  private val options: JsonReader.Options = JsonReader.Options.of("lastVersion",
      "fbPage", "igPage", "adminEmail")

  /**
   * One String adapter serves all four fields because they share the same non-null type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "lastVersion")

  @Volatile
  private var cachedConstructor: Constructor<ApiStatus>? = null

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("ApiStatus").append(')')
  }

  override fun fromJson(reader: JsonReader): ApiStatus {
    var lastVersion: String? = null
    var fbPage: String? = null
    var igPage: String? = null
    var adminEmail: String? = null
    // Bits 0 to 3 stand for lastVersion, fbPage, igPage and adminEmail; for example, reading only
    // fbPage and igPage gives 0xfffffff9, leaving bits 0 and 3 set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here throws through unexpectedNull instead of falling back to the default;
          // only an absent key gets "".
          lastVersion = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("lastVersion",
              "lastVersion", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          fbPage = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("fbPage", "fbPage",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          igPage = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("igPage", "igPage",
              reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          adminEmail = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("adminEmail",
              "adminEmail", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means all four low bits were cleared, so every field was assigned a non-null
    // value from JSON and the casts succeed.
    return if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ApiStatus(
          lastVersion = lastVersion as String,
          fbPage = fbPage as String,
          igPage = igPage as String,
          adminEmail = adminEmail as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor. The constructor is cached to avoid
      // reflective lookup on each invocation.
      val localConstructor: Constructor<ApiStatus> = this.cachedConstructor ?:
          ApiStatus::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          JsonUtils.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
      // Absent fields are passed as null, and the mask bits still set make the synthetic
      // constructor substitute their "" defaults; the trailing null fills the marker parameter.
      localConstructor.newInstance(
          lastVersion,
          fbPage,
          igPage,
          adminEmail,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ApiStatus?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lastVersion")
    stringAdapter.toJson(writer, value_.lastVersion)
    writer.name("fbPage")
    stringAdapter.toJson(writer, value_.fbPage)
    writer.name("igPage")
    stringAdapter.toJson(writer, value_.igPage)
    writer.name("adminEmail")
    stringAdapter.toJson(writer, value_.adminEmail)
    writer.endObject()
  }
}
