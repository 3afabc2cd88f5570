/*
 * Converts Step objects to and from JSON objects with eight named fields, handing each value to a
 * Moshi adapter obtained once at construction. fromJson accepts fields in any order and skips
 * unknown names. It records in a bitmask which of the five constructor arguments it saw, then
 * calls either the plain constructor or a default-filling constructor found by reflection.
 * Afterwards it assigns distance, duration and maneuver as properties. toJson writes all eight
 * fields back in a fixed order, and the cached constructor is the only state shared across calls
 * and threads.
 */
package com.solnedex.jalvirix.core.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtils

class StepJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Step>() {
    /**
     * Each name's position in this list is the case number selectName returns in fromJson, so
     * reordering the list means renumbering those cases.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "start",
        "end",
        "instruction",
        "polyline",
        "route",
        "distance",
        "duration",
        "maneuver"
    )

    /**
     * Used for both start and end.
     */
    val coordAdapter: JsonAdapter<Coord> = moshi.adapter<Coord>(Coord::class.java,
        emptySet(), "start")

    /**
     * Used for both instruction and polyline.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "instruction")

    val routeAdapter: JsonAdapter<Route> = moshi.adapter<Route>(Route::class.java,
        emptySet(), "route")

    /**
     * Primitive int adapter, used for both distance and duration.
     */
    val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!,
        emptySet(), "distance")

    /**
     * Typed as nullable because maneuver may legitimately be null; unlike stringAdapter, fromJson
     * does not null-check its result.
     */
    val maneuverAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "maneuver")

    @Volatile
    var cachedConstructor: Constructor<Step>? = null

    override fun fromJson(reader: JsonReader): Step {
        reader.beginObject()
        var start: Coord? = null
        var end: Coord? = null
        var instruction: String? = null
        var polyline: String? = null
        var route: Route? = null
        var distance: Int? = null
        var duration: Int? = null
        var maneuver: String? = null
        // Bits 0 to 4 start set and are cleared as start, end, instruction, polyline and route are
        // read; a bit still set tells the synthetic constructor to use that parameter's default.
        var mask0 = -1
        // Records whether maneuver appeared at all, because a null value alone cannot tell an
        // explicit null from a missing key.
        var mask1 = 0
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // The name and its value are both skipped, so extra JSON fields are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    start = this.coordAdapter.fromJson(reader)
                    if (start == null) {
                        throw JsonUtils.unexpectedNull("start", "start", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    end = this.coordAdapter.fromJson(reader)
                    if (end == null) {
                        throw JsonUtils.unexpectedNull("end", "end", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    instruction = this.stringAdapter.fromJson(reader)
                    if (instruction == null) {
                        throw JsonUtils.unexpectedNull("instruction", "instruction", reader)
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    polyline = this.stringAdapter.fromJson(reader)
                    if (polyline == null) {
                        throw JsonUtils.unexpectedNull("polyline", "polyline", reader)
                    }
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    // route is not null-checked, so an explicit null still clears its bit and is
                    // passed to the constructor as null.
                    route = this.routeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    // distance and duration are not constructor arguments, so they get no mask bit
                    // and are applied after construction.
                    distance = this.intAdapter.fromJson(reader)
                    if (distance == null) {
                        throw JsonUtils.unexpectedNull("distance", "distance", reader)
                    }
                }
                6 -> {
                    duration = this.intAdapter.fromJson(reader)
                    if (duration == null) {
                        throw JsonUtils.unexpectedNull("duration", "duration", reader)
                    }
                }
                7 -> {
                    maneuver = this.maneuverAdapter.fromJson(reader)
                    mask1 = 1
                }
            }
        }
        reader.endObject()
        val returnValue: Step
        // 0xFFFFFFE0 has exactly the low five bits clear, meaning all five constructor arguments
        // were present. Example: reading only start and end gives 0xFFFFFFFC, so the default path
        // runs and instruction, polyline and route take their defaults.
        if (mask0 == 0xFFFFFFE0.toInt()) {
            returnValue = Step(
                    start as Coord,
                    end as Coord,
                    instruction as String,
                    polyline as String,
                    route
            )
        } else {
            // Defaults are filled in by the synthetic constructor, looked up once and cached
            var localConstructor = this.cachedConstructor
            if (localConstructor == null) {
                // The parameter list is the five properties, then the Int default mask, then the
                // marker type, matching the constructor Kotlin generates for default arguments.
                localConstructor = Step::class.java.getDeclaredConstructor(
                        Coord::class.java,
                        Coord::class.java,
                        String::class.java,
                        String::class.java,
                        Route::class.java,
                        Int::class.javaPrimitiveType,
                        JsonUtils.DEFAULT_CONSTRUCTOR_MARKER)
                this.cachedConstructor = localConstructor
            }
            // Missing arguments are passed as null, and their set mask bits make the constructor
            // substitute defaults; the trailing null fills the marker parameter.
            returnValue = localConstructor.newInstance(start, end, instruction, polyline, route, mask0, null)
        }
        returnValue.apply {
            // A missing distance or duration keeps whatever value the new Step already holds.
            this.distance = distance?: this.distance
            this.duration = duration?: this.duration
            if (mask1 != 0) {
                // An explicit JSON null overwrites maneuver, while a missing key leaves it
                // untouched.
                this.maneuver = maneuver
            }
        }
        return returnValue
    }

    override fun toJson(writer: JsonWriter, value_: Step?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Fields are written in the same order as options, each as a name followed by its value.
        writer.name("start")
        this.coordAdapter.toJson(writer, value_.start)

        writer.name("end")
        this.coordAdapter.toJson(writer, value_.end)

        writer.name("instruction")
        this.stringAdapter.toJson(writer, value_.instruction)

        writer.name("polyline")
        this.stringAdapter.toJson(writer, value_.polyline)

        writer.name("route")
        this.routeAdapter.toJson(writer, value_.route)

        writer.name("distance")
        this.intAdapter.toJson(writer, value_.distance)

        writer.name("duration")
        this.intAdapter.toJson(writer, value_.duration)

        writer.name("maneuver")
        this.maneuverAdapter.toJson(writer, value_.maneuver)

        writer.endObject()
    }

    override fun toString(): String {
        // Identifies this adapter in debug output.
        return "GeneratedJsonAdapter(Step)"
    }
}
