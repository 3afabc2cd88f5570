/*
 * Converts between JSON objects and Leg values through Moshi. The "route" value goes to a Route
 * adapter and the "steps" array to a List<Step> adapter, both taken from the supplied Moshi
 * instance. fromJson records which of the two keys appeared in a bit mask. It then calls Leg's
 * constructor directly when both were read, or calls the default-argument constructor by
 * reflection otherwise. toJson writes both keys back.
 */
package com.solnedex.jalvirix.core.models

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtils
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class LegJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Leg>() {
    /**
     * Name order here fixes the index selectName returns, so it must stay in step with the when
     * branches in fromJson: 0 is route and 1 is steps.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("route", "steps")

    private val routeAdapter: JsonAdapter<Route> = moshi.adapter<Route>(
        Route::class.java,
        emptySet(),
        "route",
    )

    private val stepsAdapter: JsonAdapter<List<Step>> = moshi.adapter<List<Step>>(
        Types.newParameterizedType(List::class.java, Step::class.java),
        emptySet(),
        "steps",
    )

    /**
     * Reflective lookup of the default-argument constructor, done on the first object missing a
     * key and reused after that; volatile so other threads see it, and a race only repeats the
     * lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<Leg>? = null

    override fun fromJson(reader: JsonReader): Leg {
        var route: Route? = null
        var steps: List<Step>? = null
        // Starts with all bits set; reading route clears bit 0 and reading steps clears bit 1, so
        // each bit still set marks a key absent from the JSON.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Unlike steps below, route accepts a JSON null.
                    route = routeAdapter.fromJson(reader)
                    mask = mask and -2
                }
                1 -> {
                    steps =
                        stepsAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("steps", "steps", reader)
                    mask = mask and -3
                }
                -1 -> {
                    // Keys outside options are skipped along with their whole value, so extra
                    // fields neither fail parsing nor touch the mask.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Every property was read, so the primary constructor can be used without defaults.
        return if (mask == -4) {
            // Worked: -1 and -2 gives -2, then -2 and -3 gives -4, so this path needs both keys.
            Leg(route, steps as MutableList<Step>)
        } else {
            // If only steps is present, mask is -1 and -3 = -3; bit 0 stays set, telling the
            // constructor that takes an extra Int mask and a marker to use Leg's declared default
            // for route.
            val localConstructor = cachedConstructor ?: Leg::class.java.getDeclaredConstructor(
                    Route::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    JsonUtils.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { cachedConstructor = it }

            // The trailing null fills the marker parameter, which only sets this constructor's
            // signature apart.
            localConstructor.newInstance(
                route,
                steps,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Leg?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Both keys are always written, route then steps, whether their values came from JSON or
        // from defaults.
        writer.beginObject()
        writer.name("route")
        routeAdapter.toJson(writer, value.route)

        writer.name("steps")
        stepsAdapter.toJson(writer, value.steps)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Leg)"
}
