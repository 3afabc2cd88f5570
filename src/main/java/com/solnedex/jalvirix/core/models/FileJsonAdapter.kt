/*
 * Reads and writes File as a JSON object with id, name, alias, url and post, handing each value to
 * an adapter obtained from the Moshi instance. name and alias share one String adapter, and url
 * has a separate nullable one. fromJson clears one mask bit for each name it finds. When all five
 * arrived it builds the File directly; otherwise it uses a cached reflective constructor that
 * receives the mask, so absent properties take File's defaults. Unknown names are skipped, and a
 * null for any property except url is rejected.
 */
package com.solnedex.jalvirix.core.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtils

class FileJsonAdapter(
    moshi: Moshi
) : JsonAdapter<File>() {
    /**
     * selectName returns positions in this list, 0 through 4, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "alias", "url", "post")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "url")

    private val postAdapter: JsonAdapter<Post> =
        moshi.adapter(Post::class.java, emptySet(), "post")

    @Volatile
    private var constructorRef: Constructor<File>? = null

    override fun fromJson(reader: JsonReader): File {
        // These are placeholders only; for any property whose bit stays set, the constructor
        // ignores the value passed in.
        var id: Int? = 0
        var name: String? = null
        var alias: String? = null
        var url: String? = null
        var post: Post? = null
        // Each bit still set in mask0 marks a property missing from the JSON, filled by the constructor default
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and -0x2
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and -0x3
                }
                2 -> {
                    alias = stringAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("alias", "alias", reader)
                    mask0 = mask0 and -0x5
                }
                3 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    // There is no null check here: an explicit null url is accepted and still
                    // clears bit 3.
                    mask0 = mask0 and -0x9
                }
                4 -> {
                    post = postAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("post", "post", reader)
                    mask0 = mask0 and -0x11
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -0x20 is the mask with bits 0 through 4 cleared; JSON lacking only url leaves bit 3 set,
        // giving -0x18, and goes to the reflective branch.
        if (mask0 == -0x20) {
            // The casts cannot fail here because every non-null field was assigned before reaching
            // this branch.
            return File(
                id!!,
                name as String,
                alias as String,
                url,
                post as Post
            )
        } else {
            // The parameter list matches Kotlin's synthetic defaults constructor: the five
            // properties, the int mask, then the marker type.
            val localConstructor = constructorRef
                ?: File::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType, String::class.java, String::class.java,
                    String::class.java, Post::class.java, Int::class.javaPrimitiveType,
                    JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            return localConstructor.newInstance(
                id,
                name,
                alias,
                url,
                post,
                mask0,
                null
            )
        }
    }

    /**
     * Writes all five names in a fixed order, whether or not their values equal the defaults.
     */
    override fun toJson(writer: JsonWriter, value: File?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("alias")
        stringAdapter.toJson(writer, value.alias)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.name("post")
        postAdapter.toJson(writer, value.post)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(File)"
}
