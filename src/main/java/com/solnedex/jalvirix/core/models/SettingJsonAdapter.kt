/*
 * Converts Setting to and from a JSON object with the keys version and search, delegating the
 * nested object to Moshi's adapter for Setting.Search. fromJson tracks which keys were read in a
 * bitmask. It builds directly when both are present, or through a cached reflective constructor
 * that applies defaults when one is missing.
 */
package com.solnedex.jalvirix.core.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtils

class SettingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Setting>() {
    private val options:JsonReader.Options = JsonReader.Options.of("version", "search")

    private val versionAdapter:JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
        "version")

    /**
     * Moshi supplies the adapter for the nested Search object, and that adapter decodes the inner
     * object.
     */
    private val searchAdapter:JsonAdapter<Setting.Search> = moshi.adapter(Setting.Search::class.java, emptySet(),
        "search")

    @Volatile
    private var constructor:Constructor<Setting>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Setting)"

    override fun fromJson(reader: JsonReader): Setting {
        reader.beginObject()
        var version = 0
        var search: Setting.Search? = null
        // Bit 1 marks version and bit 2 marks search; a key found clears its bit.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    version = versionAdapter.fromJson(reader) ?:
                            throw JsonUtils.unexpectedNull("version", "version",
                                reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    // An explicit "search": null throws; only an absent key leads to the default
                    // Search().
                    search = searchAdapter.fromJson(reader) ?:
                            throw JsonUtils.unexpectedNull("search", "search", reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both bits are cleared. A cleared search bit implies search was assigned
        // a non-null value before the cast.
        if (mask == 0xfffffffc.toInt()) {
            return Setting(
                version = version,
                search = search as Setting.Search
            )
        } else {
            // Some fields were absent: use the synthetic constructor that fills in defaults
            val localConstructor:Constructor<Setting> = this.constructor ?:
                    Setting::class.java.getDeclaredConstructor(*arrayOf<Class<*>>(Int::class.javaPrimitiveType!!,
                        Setting.Search::class.java, Int::class.javaPrimitiveType!!,
                        JsonUtils.DEFAULT_CONSTRUCTOR_MARKER!!))
                        .also { this.constructor = it }
            // For {"version":3} the mask is 0xfffffffe. search is passed as null with its bit
            // still set, so the constructor substitutes Search().
            return localConstructor.newInstance(version, search, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Setting?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("version")
        versionAdapter.toJson(writer, value.version)
        writer.name("search")
        searchAdapter.toJson(writer, value.search)
        writer.endObject()
    }
}
