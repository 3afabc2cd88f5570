/*
 * Converts Advertisement to and from a JSON object with Moshi. Reading walks the object once,
 * matching each key against a fixed option list and handing the value to a shared String adapter.
 * Writing emits the three keys in a fixed order. title and image may be null or absent, while
 * message must be present and non-null.
 */
package com.solnedex.jalvirix.core.models


import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util as AdapterUtil

class AdvertisementJsonAdapter(moshi: Moshi) : JsonAdapter<Advertisement>() {
  /**
   * selectName returns a key's index in this list, so the order here must match the when branches
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "message", "image")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

  override fun fromJson(reader: JsonReader): Advertisement {
    reader.beginObject()
    var title: String? = null
    var message: String? = null
    var image: String? = null
    while (reader.hasNext()) {
        when (reader.selectName(this.options)) {
            -1 ->
                {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            0 -> title = this.nullableStringAdapter.fromJson(reader)
            // An explicit null for message fails here, while a missing key fails only after the
            // object ends. A repeated key keeps its last value.
            1 -> message = this.stringAdapter.fromJson(reader)
                ?: throw AdapterUtil.unexpectedNull("message", "message", reader)
            2 -> image = this.nullableStringAdapter.fromJson(reader)
        }
    }
    reader.endObject()
    return Advertisement(title, message ?: throw AdapterUtil.missingProperty("message", "message", reader), image)
  }

  override fun toJson(writer: JsonWriter, value: Advertisement?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    this.nullableStringAdapter.toJson(writer, value.title)
    writer.name("message")
    this.stringAdapter.toJson(writer, value.message)
    writer.name("image")
    this.nullableStringAdapter.toJson(writer, value.image)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Advertisement)"
}
