/*
 * Maps JSON objects to Line values and back through Moshi, with one child adapter per kind of
 * value. These are a shared Int adapter, a nullable and a non-null String adapter, a Boolean
 * adapter, and adapters for Vehicle and List<Road>. fromJson reads keys in any order and clears
 * one bit in an Int mask for each key it sees. It builds Line directly when all fifteen keys
 * appeared, or through Line's default-argument constructor otherwise. toJson writes all fifteen
 * keys in options order, so adding or renaming a Line property means changing options, the when
 * branches, the mask target, the reflective constructor signature and toJson together.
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
class LineJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Line>() {
    /**
     * selectName returns a key's position in this list, and fromJson clears bit i of the mask for
     * index i, so reordering the names changes both the branch taken and the bit cleared.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "code", "letter",
            "companyId", "photo", "summary", "frequency", "startTime", "endTime", "transportNameText",
            "isVerified", "isHidden", "vehicleId", "vehicle", "roads")

    /**
     * This one Int adapter serves id, companyId, frequency and vehicleId; it returns a nullable
     * value, which each caller turns into an error on JSON null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.java,
        emptySet(),
        "id",
    )

    /**
     * Nullable String adapter for code, photo and summary, the only properties that may be null in
     * JSON.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "code",
    )

    /**
     * Despite its name, this non-null String adapter also reads and writes startTime, endTime and
     * transportNameText.
     */
    private val letterAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "letter",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        Boolean::class.java,
        emptySet(),
        "isVerified",
    )

    private val vehicleAdapter: JsonAdapter<Vehicle> = moshi.adapter<Vehicle>(
        Vehicle::class.java,
        emptySet(),
        "vehicle",
    )

    private val roadsAdapter: JsonAdapter<List<Road>> = moshi.adapter<List<Road>>(
        Types.newParameterizedType(List::class.java, Road::class.java),
        emptySet(),
        "roads",
    )

    /**
     * Set on the first object that lacks some key and reused after that; volatile makes it visible
     * across threads, and a concurrent first use only repeats the lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<Line>? = null

    override fun fromJson(reader: JsonReader): Line {
        // Locals start as placeholders, and for a key never seen the constructor swaps the
        // placeholder for Line's default, so a missing startTime becomes "00:00" rather than null.
        var id: Int = 0
        var code: String? = null
        var letter: String? = null
        var companyId: Int = 0
        var photo: String? = null
        var summary: String? = null
        var frequency: Int = 0
        var startTime: String? = null
        var endTime: String? = null
        var transportNameText: String? = null
        var isVerified: Boolean = false
        var isHidden: Boolean = false
        var vehicleId: Int = 0
        var vehicle: Vehicle? = null
        var roads: List<Road>? = null
        // All bits are set at the start; bit i is cleared when the key at options index i is read,
        // and bits 15 and up stay set throughout.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any non-nullable property throws through unexpectedNull,
                    // built from the property name and the reader, instead of storing the
                    // placeholder.
                    id =
                        intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("id", "id", reader)
                    mask = mask and -2
                }
                1 -> {
                    // A JSON null is stored as it is here and still clears the bit.
                    code = stringAdapter.fromJson(reader)
                    mask = mask and -3
                }
                2 -> {
                    letter =
                        letterAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("letter", "letter", reader)
                    // -5 is every bit except bit 2 (value 4); each later branch follows the same
                    // pattern, clearing bit i with minus 2^i minus 1, for example -129 for
                    // startTime at index 7.
                    mask = mask and -5
                }
                3 -> {
                    companyId =
                        intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("companyId", "companyId", reader)
                    mask = mask and -9
                }
                4 -> {
                    photo = stringAdapter.fromJson(reader)
                    mask = mask and -17
                }
                5 -> {
                    summary = stringAdapter.fromJson(reader)
                    mask = mask and -33
                }
                6 -> {
                    frequency =
                        intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("frequency",
                            "frequency", reader)
                    mask = mask and -65
                }
                7 -> {
                    startTime =
                        letterAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("startTime",
                            "startTime", reader)
                    mask = mask and -129
                }
                8 -> {
                    endTime =
                        letterAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("endTime",
                            "endTime", reader)
                    mask = mask and -257
                }
                9 -> {
                    transportNameText =
                        letterAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("transportNameText",
                            "transportNameText", reader)
                    mask = mask and -513
                }
                10 -> {
                    isVerified =
                        booleanAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("isVerified",
                            "isVerified", reader)
                    mask = mask and -1025
                }
                11 -> {
                    isHidden =
                        booleanAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("isHidden", "isHidden", reader)
                    mask = mask and -2049
                }
                12 -> {
                    vehicleId =
                        intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("vehicleId", "vehicleId", reader)
                    mask = mask and -4097
                }
                13 -> {
                    vehicle =
                        vehicleAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("vehicle", "vehicle", reader)
                    mask = mask and -8193
                }
                14 -> {
                    roads =
                        roadsAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("roads", "roads", reader)
                    mask = mask and -16385
                }
                -1 -> {
                    // Unknown keys are skipped, name and value, so they neither fail parsing nor
                    // change the mask.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Every property was read, so the primary constructor can be used without defaults.
        return if (mask == -32768) {
            // -32768 is -1 with its low 15 bits cleared, which happens only when every key from
            // index 0 to 14 was read; the casts then hold because each non-null String, Vehicle
            // and List local was set by a branch that rejects null.
            Line(
                id = id,
                code = code,
                letter = letter as String,
                companyId = companyId,
                photo = photo,
                summary = summary,
                frequency = frequency,
                startTime = startTime as String,
                endTime = endTime as String,
                transportNameText = transportNameText as String,
                isVerified = isVerified,
                isHidden = isHidden,
                vehicleId = vehicleId,
                vehicle = vehicle as Vehicle,
                roads = roads as List<Road>,
            )
        } else {
            // With only id and letter in the JSON, mask is -1 and -2 and -5 = -6, so bits 1 and 3
            // to 14 make the constructor use defaults for every other property; parameter types
            // must match Line's primary constructor in order, followed by the Int mask and the
            // marker type.
            val localConstructor: Constructor<Line> = this.cachedConstructor ?: Line::class.java.getDeclaredConstructor(
                Int::class.java,
                String::class.java,
                String::class.java,
                Int::class.java,
                String::class.java,
                String::class.java,
                Int::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.java,
                Boolean::class.java,
                Int::class.java,
                Vehicle::class.java,
                List::class.java,
                Int::class.java,
                JsonUtils.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.cachedConstructor = it }

            // Placeholders for absent keys, such as a null startTime, are passed but not used
            // because their mask bits are set; the final null fills the marker slot.
            localConstructor.newInstance(
                id,
                code,
                letter,
                companyId,
                photo,
                summary,
                frequency,
                startTime,
                endTime,
                transportNameText,
                isVerified,
                isHidden,
                vehicleId,
                vehicle,
                roads,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Line?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Writes the fifteen keys in options order; company is not among them, so it is lost on a
        // write and read round trip.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)

        writer.name("code")
        stringAdapter.toJson(writer, value.code)

        writer.name("letter")
        letterAdapter.toJson(writer, value.letter)

        writer.name("companyId")
        intAdapter.toJson(writer, value.companyId)

        writer.name("photo")
        stringAdapter.toJson(writer, value.photo)

        writer.name("summary")
        stringAdapter.toJson(writer, value.summary)

        writer.name("frequency")
        intAdapter.toJson(writer, value.frequency)

        writer.name("startTime")
        letterAdapter.toJson(writer, value.startTime)

        writer.name("endTime")
        letterAdapter.toJson(writer, value.endTime)

        writer.name("transportNameText")
        letterAdapter.toJson(writer, value.transportNameText)

        writer.name("isVerified")
        booleanAdapter.toJson(writer, value.isVerified)

        writer.name("isHidden")
        booleanAdapter.toJson(writer, value.isHidden)

        writer.name("vehicleId")
        intAdapter.toJson(writer, value.vehicleId)

        writer.name("vehicle")
        vehicleAdapter.toJson(writer, value.vehicle)

        writer.name("roads")
        roadsAdapter.toJson(writer, value.roads)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Line)"
}
