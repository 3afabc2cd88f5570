/*
 * Converts Stage to and from a JSON object by hand. fromJson starts every field at the same
 * default as Stage's constructor, overwrites each one whose key appears, and builds the Stage once
 * the object closes; toJson writes the ten keys in one fixed order. Adapters for the field types
 * are fetched from the Moshi instance once, at construction, and reused on every call.
 */
package com.solnedex.jalvirix.core.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtils

class StageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Stage>() {
    /**
     * selectName returns a key's index in this list, so this order must match the branch numbers
     * in fromJson; reordering it sends values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "distance", "duration",
        "description", "ticketPriceText", "mode", "steps", "source", "target", "journeyId")

    /**
     * One Int adapter serves id, distance, duration and journeyId, just as the single Coord
     * adapter below serves both source and target.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "description")

    /**
     * Kept apart from stringAdapter so that a JSON null is accepted for ticketPriceText rather
     * than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "ticketPriceText")

    private val stepListAdapter: JsonAdapter<List<Step>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            Step::class.java), emptySet(), "steps")

    private val coordAdapter: JsonAdapter<Coord> = moshi.adapter(Coord::class.java, emptySet(),
        "source")

    override fun toString(): String = "GeneratedJsonAdapter(Stage)"

    override fun fromJson(reader: JsonReader): Stage {
        // Keys missing from the input keep these values, which mirror Stage's constructor
        // defaults, so an empty object {} yields a Stage with every field at its default.
        var id: Int = 0
        var distance: Int = 0
        var duration: Int = 0
        var description: String = ""
        var ticketPriceText: String? = ""
        var mode: String = ""
        var steps: MutableList<Step> = mutableListOf()
        var source: Coord = Coord()
        var target: Coord = Coord()
        var journeyId: Int = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // unknown key: skip its name and value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null for any non-null field throws the exception built by
                // unexpectedNull, naming the field, instead of keeping the default.
                0 -> id = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("id", "id", reader)
                1 -> distance = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("distance", "distance", reader)
                2 -> duration = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("duration", "duration", reader)
                3 -> description = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("description", "description", reader)
                // Here null is stored as is, so an explicit null replaces the "" default.
                4 -> ticketPriceText = nullableStringAdapter.fromJson(reader)

                5 -> mode = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("mode", "mode", reader)
                // The cast makes the decoded list fit the MutableList type of Stage.steps, which
                // addStep appends to.
                6 -> steps = (stepListAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("steps", "steps", reader)) as MutableList<Step>
                7 -> source = coordAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("source", "source", reader)
                8 -> target = coordAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("target", "target", reader)
                9 -> journeyId = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("journeyId", "journeyId", reader)
            }
        }
        reader.endObject()
        return Stage(id, distance, duration, description, ticketPriceText, mode, steps, source, target,
                journeyId)
    }

    override fun toJson(writer: JsonWriter, value: Stage?) {
        // A null Stage throws here; callers that need to write null must use this adapter's
        // nullSafe() wrapper.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("distance")
        intAdapter.toJson(writer, value.distance)
        writer.name("duration")
        intAdapter.toJson(writer, value.duration)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("ticketPriceText")
        nullableStringAdapter.toJson(writer, value.ticketPriceText)
        writer.name("mode")
        stringAdapter.toJson(writer, value.mode)
        writer.name("steps")
        stepListAdapter.toJson(writer, value.steps)
        writer.name("source")
        coordAdapter.toJson(writer, value.source)
        writer.name("target")
        coordAdapter.toJson(writer, value.target)
        writer.name("journeyId")
        intAdapter.toJson(writer, value.journeyId)
        writer.endObject()
    }
}
