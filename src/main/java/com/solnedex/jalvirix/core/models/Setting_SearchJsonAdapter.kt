/*
 * Converts Setting.Search to and from a JSON object with filter, maxDurationSource,
 * maxDurationTarget and vehicles. fromJson fills local variables as keys arrive and clears one
 * mask bit per key. It then either calls the constructor with all four values or uses a cached
 * reflective constructor that takes the mask and applies defaults for the absent keys. toJson
 * writes all four keys in a fixed order.
 */
package com.solnedex.jalvirix.core.models

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtils

class Setting_SearchJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Setting.Search>() {
    /**
     * The order of the names gives the indices 0 to 3 used by the when branches below.
     */
    private val options:JsonReader.Options = JsonReader.Options.of("filter",
        "maxDurationSource", "maxDurationTarget", "vehicles")

    /**
     * Shared by the three int fields; "filter" is only the label used for errors.
     */
    private val intAdapter:JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
        "filter")

    /**
     * The list element type is the boxed Integer, because a generic List cannot hold primitive
     * ints.
     */
    private val vehiclesAdapter:JsonAdapter<List<Int>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
            emptySet(), "vehicles")

    @Volatile
    private var constructor:Constructor<Setting.Search>? = null

    override fun toString(): String = buildString(36) { append(
        "GeneratedJsonAdapter(Setting.Search)") }

    override fun fromJson(reader: JsonReader): Setting.Search {
        reader.beginObject()
        var filter = 0
        var maxDurationSource = 0
        var maxDurationTarget = 0
        // vehicles stays null until its key is read; the mask bit, not this null, decides whether
        // a default applies.
        var vehicles: List<Int>? = null
        // Bits: filter 1, maxDurationSource 2, maxDurationTarget 4, vehicles 8.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    filter = intAdapter.fromJson(reader) ?:
                            throw JsonUtils.unexpectedNull("filter", "filter",
                                reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    maxDurationSource = intAdapter.fromJson(reader) ?:
                            throw JsonUtils.unexpectedNull("maxDurationSource", "maxDurationSource",
                                reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    maxDurationTarget = intAdapter.fromJson(reader) ?:
                            throw JsonUtils.unexpectedNull("maxDurationTarget", "maxDurationTarget",
                                reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    // A JSON null for the whole list throws, while an absent key falls back to
                    // emptyList().
                    vehicles = vehiclesAdapter.fromJson(reader) ?:
                            throw JsonUtils.unexpectedNull("vehicles", "vehicles", reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means all four bits are cleared, so vehicles was assigned and the cast
        // receives a non-null list.
        if (mask == 0xfffffff0.toInt()) {
            return Setting.Search(
                filter = filter,
                maxDurationSource = maxDurationSource,
                maxDurationTarget = maxDurationTarget,
                vehicles = vehicles as List<Int>
            )
        } else {
            // Some fields were absent: use the synthetic constructor that fills in defaults
            val localConstructor:Constructor<Setting.Search> =
                    this.constructor ?:
                            Setting.Search::class.java.getDeclaredConstructor(*arrayOf<Class<*>>(Int::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                List::class.java, Int::class.javaPrimitiveType!!,
                                JsonUtils.DEFAULT_CONSTRUCTOR_MARKER!!))
                                .also { this.constructor = it }
            // For {"filter":20} the mask is 0xfffffffe. filter becomes 20, the two durations
            // default to 0, and vehicles defaults to emptyList(). The int parameter after the list
            // is the mask, and null fills the marker.
            return localConstructor.newInstance(filter, maxDurationSource, maxDurationTarget,
                vehicles, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Setting.Search?) {
        // Writing a null Search is rejected; wrap the adapter with nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("filter")
        intAdapter.toJson(writer, value.filter)
        writer.name("maxDurationSource")
        intAdapter.toJson(writer, value.maxDurationSource)
        writer.name("maxDurationTarget")
        intAdapter.toJson(writer, value.maxDurationTarget)
        writer.name("vehicles")
        vehiclesAdapter.toJson(writer, value.vehicles)
        writer.endObject()
    }
}
