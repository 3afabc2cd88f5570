/*
 * Reads and writes Coord as a JSON object with lat and lng numbers, decoding and encoding both
 * through one shared Double adapter. fromJson records in a bit mask which of the two names it has
 * seen. When both were present it calls the two-argument constructor directly; otherwise it uses a
 * cached reflective constructor that receives the mask, so Coord's defaults supply the missing
 * values. toJson always writes both fields.
 */
package com.solnedex.jalvirix.core.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtils

class CoordJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Coord>() {
    /**
     * Index order here is what selectName returns: 0 for lat, 1 for lng.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lat", "lng")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "lat")

    /**
     * Filled lazily the first time an object arrives with a field missing; volatile so other
     * threads see the cached value, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Coord>? = null

    override fun fromJson(reader: JsonReader): Coord {
        var lat: Double? = 0.0
        var lng: Double? = 0.0
        // Each bit still set in mask0 marks a property missing from the JSON, filled by the constructor default
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    lat = doubleAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("lat", "lat", reader)
                    // -0x2 clears bit 0, the lat bit.
                    mask0 = mask0 and -0x2
                }
                1 -> {
                    lng = doubleAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("lng", "lng", reader)
                    mask0 = mask0 and -0x3
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -0x4 means bits 0 and 1 are both cleared; {"lat":1.0} alone leaves the mask at -0x2 and
        // takes the reflective path.
        if (mask0 == -0x4) {
            return Coord(lat!!, lng!!)
        } else {
            val localConstructor = constructorRef
                ?: Coord::class.java.getDeclaredConstructor(
                    Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                lat,
                lng,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Coord?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lat")
        doubleAdapter.toJson(writer, value.lat)
        writer.name("lng")
        doubleAdapter.toJson(writer, value.lng)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Coord)"
}
