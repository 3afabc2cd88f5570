/*
 * Reads and writes Tariff as a JSON object of id, description, price and companyId using Moshi.
 * fromJson records each key found in a bit mask. If all four were found it calls the full
 * constructor; otherwise it calls the reflectively found defaulting constructor, which fills the
 * missing values with Tariff's defaults. That constructor is cached for later calls.
 */
package com.solnedex.jalvirix.core.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtils

class TariffJsonAdapter(moshi: Moshi): JsonAdapter<Tariff>() {

    override fun toString(): String {
        return "GeneratedJsonAdapter(Tariff)"
    }

    override fun toJson(writer: JsonWriter, value: Tariff?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        // All four properties are always written, with id and companyId going through the same
        // intAdapter.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("price")
        doubleAdapter.toJson(writer, value.price)
        writer.name("companyId")
        intAdapter.toJson(writer, value.companyId)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): Tariff {
        // These are placeholders; the defaulting constructor ignores any parameter whose mask bit
        // is still set.
        var id_: Int? = 0
        var description_: String? = null
        var price_: Double? = 0.0
        var companyId_: Int? = 0
        reader.beginObject()
        // Each constructor parameter read clears its bit; all cleared means no defaults are needed
        var mask0: Int = -1
        while (reader.hasNext()) {
            // Branch numbers match the order of names in options; unknown keys give -1 and are
            // skipped together with their values.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for any of the four keys throws through unexpectedNull, since none
                // of the properties is nullable.
                0 -> { id_ = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 1.inv() }
                1 -> { description_ = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("description", "description", reader)
                    mask0 = mask0 and 2.inv() }
                2 -> { price_ = doubleAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("price", "price", reader)
                    mask0 = mask0 and 4.inv() }
                3 -> { companyId_ = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("companyId", "companyId", reader)
                    mask0 = mask0 and 8.inv() }
            }
        }
        reader.endObject()
        // 0xfffffff0 means all four low bits were cleared. Example: JSON without price clears bits
        // 1, 2 and 8, giving 0xfffffff4; bit 4 stays set, so the else branch runs and price gets
        // its default 0.0.
        if (mask0 == 0xfffffff0.toInt()) {
            return Tariff(
                    id_!!,
                    description_ as String,
                    price_!!,
                    companyId_!!
            )
        } else {
            // The signature is the four parameters, an Int mask and a marker; the first lookup is
            // stored in the volatile field for later calls.
            @Suppress("UNCHECKED_CAST")
            val constructor_: Constructor<Tariff> = this.constructor ?: Tariff::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType, String::class.java, Double::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, JsonUtils.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructor = it }
            return constructor_.newInstance(
                    id_,
                    description_,
                    price_,
                    companyId_,
                mask0,
                null,
            )
        }
    }

    /**
     * Holds the cached defaulting constructor; volatile makes it visible across threads.
     */
    @Volatile
    private var constructor: Constructor<Tariff>? = null

    /**
     * The indices of these names correspond to the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "description", "price", "companyId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "description")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "price")

}
