/*
 * Converts Invite objects to and from JSON objects with the keys id, name, url, lat and lng, and
 * hands each value to a Moshi adapter for its type. fromJson reads keys in any order and skips
 * unknown ones. It records in a bit mask whether id was read. name, url, lat and lng must each
 * appear with a non-null value, or parsing fails. When id is absent, the object is built through a
 * cached reflective constructor that receives the mask, so Invite supplies its own id default.
 * toJson writes all five keys in a fixed order.
 */
package com.solnedex.jalvirix.core.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtils

class InviteJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Invite>() {
    /**
     * The index of each name selects the branch in fromJson (id=0, name=1, url=2, lat=3, lng=4),
     * so reordering these strings sends values into the wrong variables.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "url", "lat", "lng")

    private val idAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "id",
    )

    /**
     * Also reads and writes url, since both are non-null strings.
     */
    private val nameAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name",
    )

    /**
     * Serves both lat and lng.
     */
    private val latAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.java,
        emptySet(),
        "lat",
    )

    @Volatile
    private var constructorRef: Constructor<Invite>? = null

    override fun fromJson(reader: JsonReader): Invite {
        // The 0 is only a placeholder; whether id was really read is tracked in mask0.
        var id: Int? = 0
        var name: String? = null
        var lat: Double? = null
        var lng: Double? = null
        var url: String? = null
        // Bit 0 set means id was not read; id is the only property given a bit here.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = idAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "id",
                        "id",
                        reader,
                    )
                    // Clearing bit 0 marks id as supplied, turning -1 into 0xfffffffe.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> name = nameAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                    "name",
                    "name",
                    reader,
                )
                2 -> url = nameAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                    "url",
                    "url",
                    reader,
                )
                3 -> lat = latAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                    "lat",
                    "lat",
                    reader,
                )
                4 -> lng = latAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                    "lng",
                    "lng",
                    reader,
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Exactly 0xfffffffe means id was read, so the plain constructor can receive every value
        // directly.
        if (mask0 == 0xfffffffe.toInt()) {

            return Invite(
                id = id!!,
                name = name ?: throw JsonUtils.missingProperty("name", "name", reader),
                url = url ?: throw JsonUtils.missingProperty("url", "url", reader),
                lat = lat ?: throw JsonUtils.missingProperty("lat", "lat", reader),
                lng = lng ?: throw JsonUtils.missingProperty("lng", "lng", reader),
            )
        } else {
            // This constructor takes the five values, then the mask int, then a marker argument,
            // for which null is passed; the lookup happens once and is then reused from
            // constructorRef.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
            Invite::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, String::class.java, Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, Int::class.javaPrimitiveType, JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

            // id is the placeholder 0 here, and the set bit 0 in the mask means Invite's default
            // is used instead.
            return localConstructor.newInstance(
                /* id = */ id,
                /* name = */ name ?: throw JsonUtils.missingProperty("name", "name", reader),
                /* url = */ url ?: throw JsonUtils.missingProperty("url", "url", reader),
                /* lat = */ lat ?: throw JsonUtils.missingProperty("lat", "lat", reader),
                /* lng = */ lng ?: throw JsonUtils.missingProperty("lng", "lng", reader),
                /* mask0 = */ mask0,
                /* tmp7 = */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Invite?) {
        // Null is rejected rather than written as JSON null; a nullSafe() wrapper handles null
        // before this adapter is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("url")
        nameAdapter.toJson(writer, value.url)
        writer.name("lat")
        latAdapter.toJson(writer, value.lat)
        writer.name("lng")
        latAdapter.toJson(writer, value.lng)
        writer.endObject()
    }

    /**
     * The capacity 28 is the exact length of "GeneratedJsonAdapter(Invite)".
     */
    override fun toString(): String = buildString(28) {
            append("GeneratedJsonAdapter(").append("Invite").append(')')
    }
}
