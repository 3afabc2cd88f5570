/*
 * Converts AdConfig to and from a JSON object through Moshi. fromJson matches each key to an index
 * in options, decodes it with the shared string or int adapter, rejects JSON nulls, and clears one
 * bit of _mask0 for each field it reads. When all five fields are present, the public constructor
 * is called directly. Otherwise Kotlin's synthetic defaults constructor is looked up once by
 * reflection, cached, and given the mask, so missing fields take their declared defaults. toJson
 * writes all five fields in a fixed order.
 */
package com.solnedex.jalvirix.core.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtils

class AdConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdConfig>() {
    /**
     * selectName returns positions in this list, so the order here must match the branches 0 to 4
     * in fromJson and the mask bits 1, 2, 4, 8 and 16.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "format",
            "mode",
            "skip",
            "step",
            "adUnitId"
        )

    /**
     * This one adapter decodes and encodes format, mode and adUnitId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "format"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "skip"
    )

    /**
     * The field is volatile so other threads see the cached constructor. Threads that race on the
     * first lookup may each look it up, and the last write is kept.
     */
    @Volatile
    private var cachedConstructor: Constructor<AdConfig>? = null

    override fun fromJson(reader: JsonReader): AdConfig {
        var format: String? = null
        var mode: String? = null
        // Each int starts at 0, not null, because newInstance unboxes it into a primitive
        // parameter even when its key is missing. A null there would fail.
        var skip: Int? = 0
        var step: Int? = 0
        var adUnitId: String? = null
        reader.beginObject()
        // All bits start set. A bit that stays set tells the defaults constructor to use the
        // declared default for that parameter.
        var _mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed with their values and ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    format = stringAdapter.fromJson(reader)
                    // A JSON null throws a JsonDataException. It does not fall back to the
                    // default.
                    if (format == null) {
                        throw JsonUtils.unexpectedNull(
                            "format",
                            "format",
                            reader
                        )
                    }
                    // Clearing bit 0 marks format as supplied.
                    _mask0 = _mask0 and 1.inv()
                }

                1 -> {
                    mode = stringAdapter.fromJson(reader)
                    if (mode == null) {
                        throw JsonUtils.unexpectedNull(
                            "mode", "mode", reader
                        )
                    }
                    _mask0 = _mask0 and 2.inv()
                }

                2 -> {
                    skip = intAdapter.fromJson(reader)
                    if (skip == null) {
                        throw JsonUtils.unexpectedNull(
                            "skip", "skip", reader
                        )
                    }
                    _mask0 = _mask0 and 4.inv()
                }

                3 -> {
                    step = intAdapter.fromJson(reader)
                    if (step == null) {
                        throw JsonUtils.unexpectedNull(
                            "step", "step", reader
                        )
                    }
                    _mask0 = _mask0 and 8.inv()
                }

                4 -> {
                    adUnitId = stringAdapter.fromJson(reader)
                    if (adUnitId == null) {
                        throw JsonUtils.unexpectedNull(
                            "adUnitId", "adUnitId", reader
                        )
                    }
                    _mask0 = _mask0 and 16.inv()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with its five low bits cleared, so this holds only when every field was read.
        // For example, JSON with just format and skip leaves -1 and ~1 and ~4 = -6, and takes the
        // reflective path.
        if (_mask0 == -32) {
            @Suppress("UNCHECKED_CAST")
            return AdConfig(
                format = format as String,
                mode = mode as String,
                skip = skip!!,
                step = step!!,
                adUnitId = adUnitId as String
            )
        } else {
            // The synthetic constructor takes the five values, then the int mask, then a marker
            // passed as null. For each bit still set, it uses the declared default ("" or 0).
            @Suppress("UNCHECKED_CAST")
            return (this.cachedConstructor ?: AdConfig::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                // Caching avoids a reflective lookup on every later decode that has missing
                // fields.
                this.cachedConstructor = it
            }).newInstance(
                format, mode, skip, step, adUnitId,
                _mask0,
                null
            ) as AdConfig
        }
    }

    override fun toJson(writer: JsonWriter, value: AdConfig?) {
        // This adapter never writes JSON null; a nullSafe wrapper must handle null values.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Every field is written, even one that still holds its default.
        writer.beginObject()
        writer.name("format")
        this.stringAdapter.toJson(writer, value.format)
        writer.name("mode")
        this.stringAdapter.toJson(writer, value.mode)
        writer.name("skip")
        this.intAdapter.toJson(writer, value.skip)
        writer.name("step")
        this.intAdapter.toJson(writer, value.step)
        writer.name("adUnitId")
        this.stringAdapter.toJson(writer, value.adUnitId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "AdConfig" + ")"
}
