/*
 * Converts Suggestion to and from a JSON object with Moshi. toJson writes all nine properties in a
 * fixed order, including the body properties mediaFile and line, through delegate adapters taken
 * from the Moshi instance at construction. fromJson accepts keys in any order and tracks which
 * constructor parameters were present in a bit mask. If all were present it uses the plain
 * constructor; otherwise it uses Kotlin's defaulting constructor, found by reflection and cached.
 * The body properties are assigned after construction.
 */
package com.solnedex.jalvirix.core.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.File
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtils

class SuggestionJsonAdapter(moshi: Moshi): JsonAdapter<Suggestion>() {

    override fun toString(): String {
        return "GeneratedJsonAdapter(Suggestion)"
    }

    override fun toJson(writer: JsonWriter, value: Suggestion?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        // Each value goes through the adapter for its declared type; intAdapter and stringAdapter
        // each serve several properties.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("subject")
        stringAdapter.toJson(writer, value.subject)
        writer.name("body")
        stringAdapter.toJson(writer, value.body)
        writer.name("photo")
        nullableStringAdapter.toJson(writer, value.photo)
        writer.name("lineId")
        intAdapter.toJson(writer, value.lineId)
        writer.name("mediaFile")
        nullableFileAdapter.toJson(writer, value.mediaFile)
        writer.name("line")
        nullableLineAdapter.toJson(writer, value.line)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): Suggestion {
        // These starting values are placeholders: the defaulting constructor ignores any parameter
        // whose mask bit is still set and applies the Kotlin default instead.
        var id_: Int? = 0
        var name_: String? = null
        var email_: String? = null
        var subject_: String? = null
        var body_: String? = null
        var photo_: String? = null
        var lineId_: Int? = 0
        var mediaFile_: File? = null
        var line_: Line? = null
        // set13 and set14 record whether the mediaFile and line keys appeared, because those
        // properties are not constructor parameters and have no bit in the mask.
        var set13: Boolean = false
        var set14: Boolean = false
        reader.beginObject()
        // Each constructor parameter read clears its bit; all cleared means no defaults are needed
        var mask0: Int = -1
        while (reader.hasNext()) {
            // selectName returns the key's index in options, so the branch numbers must follow
            // that order; -1 means an unlisted key, whose name and value are both skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for a non-nullable property throws through unexpectedNull rather
                // than clearing the bit; only photo, mediaFile and line accept null.
                0 -> { id_ = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 1.inv() }
                1 -> { name_ = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and 2.inv() }
                2 -> { email_ = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("email", "email", reader)
                    mask0 = mask0 and 4.inv() }
                3 -> { subject_ = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("subject", "subject", reader)
                    mask0 = mask0 and 8.inv() }
                4 -> { body_ = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("body", "body", reader)
                    mask0 = mask0 and 16.inv() }
                5 -> { photo_ = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv() }
                6 -> { lineId_ = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("lineId", "lineId", reader)
                    mask0 = mask0 and 64.inv() }
                7 -> { mediaFile_ = nullableFileAdapter.fromJson(reader)
                    set13 = true }
                8 -> { line_ = nullableLineAdapter.fromJson(reader)
                    set14 = true }
            }
        }
        reader.endObject()
        // 0xffffff80 is -1 with the seven low bits cleared, meaning every constructor parameter
        // was read. Example: JSON with only id and name gives -1 and not 1 and not 2, which is
        // 0xfffffffc, so the else branch runs.
        val _result: Suggestion = if (mask0 == 0xffffff80.toInt()) {
            Suggestion(
                id = id_!!,
                name = name_ as String,
                email = email_ as String,
                subject = subject_ as String,
                body = body_ as String,
                photo = photo_,
                lineId = lineId_!!,
            )
        } else {
            // The defaulting constructor takes the seven parameters, the mask and a marker; a
            // still-set bit makes that parameter use its default, so a missing email becomes
            // "email". Concurrent first calls may each perform the lookup.
            @Suppress("UNCHECKED_CAST")
            val constructor_: Constructor<Suggestion> = this.constructor ?: Suggestion::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, JsonUtils.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructor = it }
            constructor_.newInstance(
                id_,
                name_,
                email_,
                subject_,
                body_,
                photo_,
                lineId_,
                mask0,
                null,
            )
        }

        // Assigned only when the key appeared, so an absent key leaves the property at its
        // declared null.
        if (set13) {
            _result.mediaFile = mediaFile_
        }

        if (set14) {
            _result.line = line_
        }
        return _result
    }

    /**
     * Set after the first reflective lookup; volatile makes the cached constructor visible to
     * other threads.
     */
    @Volatile
    private var constructor: Constructor<Suggestion>? = null

    /**
     * The order of names here fixes the indices matched in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "email", "subject", "body", "photo", "lineId", "mediaFile", "line")

    /**
     * Shared by id and lineId.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "id")

    /**
     * Shared by name, email, subject and body.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "photo")

    private val nullableFileAdapter: JsonAdapter<File?> = moshi.adapter(File::class.java, emptySet(), "mediaFile")

    private val nullableLineAdapter: JsonAdapter<Line?> = moshi.adapter(Line::class.java, emptySet(), "line")

}
