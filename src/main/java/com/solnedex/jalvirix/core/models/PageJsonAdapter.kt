/*
 * Converts Page to and from a JSON object keyed id, name, email, photo and created. fromJson
 * accepts keys in any order, skips unknown ones and records in a bit mask which properties it saw.
 * If all five appear it calls the primary constructor; otherwise it calls Kotlin's
 * default-argument constructor through reflection so absent properties get their declared
 * defaults. toJson always writes all five keys. The reflected constructor is looked up on first
 * need and kept in constructorRef, the only state shared between calls.
 */
package com.solnedex.jalvirix.core.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

public class PageJsonAdapter(moshi: Moshi) : JsonAdapter<Page>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "email", "photo", "created")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "email")
    @Volatile
    private var constructorRef: Constructor<Page>? = null
    override fun fromJson(reader: JsonReader): Page {
        // Starts at 0, not null, because the value goes to a primitive int parameter even when id
        // is absent; the mask then makes the constructor use the default.
        var id: Int? = 0
        var name: String? = null
        var email: String? = null
        var photo: String? = null
        var created: String? = null
        // All bits set means nothing read yet; each branch clears its own bit, from bit 0 for id
        // to bit 4 for created.
        var _mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a non-null property throws, naming both the Kotlin property
                    // and the JSON key.
                    id = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("id", "id", reader)
                    _mask = _mask and 0xfffffffe.toInt()
                }

                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("name", "name", reader)
                    _mask = _mask and 0xfffffffd.toInt()
                }

                2 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0xfffffffb.toInt()
                }

                3 -> {
                    photo = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("photo", "photo", reader)
                    _mask = _mask and 0xfffffff7.toInt()
                }

                4 -> {
                    created = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("created", "created", reader)
                    _mask = _mask and 0xffffffef.toInt()
                }

                -1 -> {
                    // selectName gives -1 for unknown keys; both name and value are skipped so the
                    // reader sits on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the five low bits cleared means every key was read; JSON with just id and name
        // leaves 0xfffffffc, so the reflective path fills email, photo and created with their
        // defaults.
        if (_mask == 0xffffffe0.toInt()) {
            // Every property was read, so the primary constructor can be called directly
            return Page(
                id = id as Int,
                name = name as String,
                email = email,
                photo = photo as String,
                created = created as String,
            )
        }
        // Signature is the five property types, then the int mask, then the marker type; a
        // concurrent first call only repeats the same lookup.
        val localConstructor: Constructor<Page> = this.constructorRef ?:
        Page::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java,
            String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
            JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
            id,
            name,
            email,
            photo,
            created,
            _mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: Page?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("photo")
        stringAdapter.toJson(writer, value_.photo)
        writer.name("created")
        stringAdapter.toJson(writer, value_.created)
        writer.endObject()
    }

    /**
     * Capacity 26 is the built string's length: 21 for the prefix, 4 for Page, 1 for the
     * parenthesis.
     */
    public override fun toString(): String = buildString(26) { append("GeneratedJsonAdapter(").append("Page").append(')') }
}
