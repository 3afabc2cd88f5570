/*
 * Converts Journey to and from JSON with one Moshi adapter per value type. Every Journey property
 * has a default, so each of the seven gets a bit in mask0 that is cleared when its key is read.
 * When all seven are read, the plain constructor is called. Otherwise a cached reflective
 * constructor receives the mask and substitutes defaults for the missing properties. Non-null
 * properties reject an explicit JSON null, while ticketPriceText and searchId accept it. toJson
 * writes all seven keys in a fixed order.
 */
package com.solnedex.jalvirix.core.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtils

class JourneyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Journey>() {
    /**
     * Each option's index (0 to 6) is both its branch in fromJson and its bit in mask0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "uuid",
        "distance",
        "duration",
        "ticketPrice",
        "ticketPriceText",
        "searchId",
        "stages",
    )

    private val uuidAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "uuid",
    )

    /**
     * Also reads and writes duration.
     */
    private val distanceAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "distance",
    )

    private val ticketPriceAdapter: JsonAdapter<Float> = moshi.adapter(
        Float::class.java,
        emptySet(),
        "ticketPrice",
    )

    /**
     * Shares the String type with uuidAdapter but is typed nullable, so a JSON null passes through
     * as null.
     */
    private val ticketPriceTextAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "ticketPriceText"
    )

    /**
     * javaObjectType selects the boxed Integer, so null can be represented.
     */
    private val searchIdAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "searchId"
    )

    /**
     * Built from the parameterized type List<Stage>, so Moshi decodes each element with its Stage
     * adapter.
     */
    private val stagesAdapter: JsonAdapter<List<Stage>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Stage::class.java),
        emptySet(),
        "stages",
    )

    @Volatile
    private var constructorRef: Constructor<Journey>? = null

    override fun fromJson(reader: JsonReader): Journey {
        var uuid: String? = null
        var distance: Int? = 0
        var duration: Int? = 0
        var ticketPrice: Float? = 0.00f
        var ticketPriceText: String? = null
        var searchId: Int? = null
        var stages: List<Stage>? = null
        // Starts with every bit set; reading the field at option index i clears bit i.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    uuid = uuidAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "uuid",
                        "uuid",
                        reader,
                    )
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    distance = distanceAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "distance",
                        "distance",
                        reader,
                    )
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    duration = distanceAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "duration",
                        "duration",
                        reader,
                    )
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    ticketPrice = ticketPriceAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "ticketPrice", "ticketPrice", reader,
                    )
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    // An explicit JSON null is kept and still clears bit 4, so {"ticketPriceText":
                    // null} yields null rather than the default "".
                    ticketPriceText = ticketPriceTextAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    searchId = searchIdAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    stages = stagesAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "stages",
                        "stages",
                        reader,
                    )
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff80 is -1 with bits 0 to 6 cleared, so all seven keys were read. For example, if
        // only stages is missing, bit 6 stays set, mask0 is 0xffffffc0, and the else branch runs.
        if (mask0 == 0xffffff80.toInt()) {


            // The !! operators cannot fail here, because a cleared bit means that non-null
            // variable was assigned.
            return Journey(
                uuid = uuid!!,
                distance = distance!!,
                duration = duration!!,
                ticketPrice = ticketPrice!!,
                ticketPriceText = ticketPriceText,
                searchId = searchId,
                stages = stages!!,

                )
        } else {
            // The parameter types follow Journey's seven properties in order, then the mask int
            // and the marker. Primitive types stand for the non-null Int and Float properties,
            // while searchId uses the boxed Integer.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
            Journey::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Float::class.javaPrimitiveType, String::class.java, Int::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType, JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

            // Unread properties are passed as their placeholders (null or 0), and their set mask
            // bits make Journey use its defaults instead.
            return localConstructor.newInstance(
                /* uuid = */ uuid,
                /* distance = */ distance,
                /* duration = */ duration,
                /* ticketPrice = */ ticketPrice,
                /* ticketPriceText = */ ticketPriceText,
                /* searchId = */ searchId,
                /* stages = */ stages,
                /* mask0 = */ mask0,
                /* tmp7 = */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Journey?) {
        // Null is rejected here; a nullSafe() wrapper is needed to write nullable values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("uuid")
        uuidAdapter.toJson(writer, value.uuid)
        writer.name("distance")
        distanceAdapter.toJson(writer, value.distance)
        writer.name("duration")
        distanceAdapter.toJson(writer, value.duration)
        writer.name("ticketPrice")
        ticketPriceAdapter.toJson(writer, value.ticketPrice)
        writer.name("ticketPriceText")
        ticketPriceTextAdapter.toJson(writer, value.ticketPriceText)
        writer.name("searchId")
        searchIdAdapter.toJson(writer, value.searchId)
        writer.name("stages")
        stagesAdapter.toJson(writer, value.stages)
        writer.endObject()
    }

    /**
     * The capacity 29 is the exact length of "GeneratedJsonAdapter(Journey)".
     */
    override fun toString(): String = buildString(29) {
            append("GeneratedJsonAdapter(").append("Journey").append(')')
    }
}
