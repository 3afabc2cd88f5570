/*
 * Converts PagePost to and from JSON using the keys current_page, last_page, total and data, the
 * last holding the Post list. Reading follows a four-bit mask: each key read clears its bit, a
 * full read calls the primary constructor, and a partial read calls the reflected default-argument
 * constructor so missing properties keep their defaults. toJson writes every key in the same
 * order.
 */
package com.solnedex.jalvirix.core.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

public class PagePostJsonAdapter(moshi: Moshi) : JsonAdapter<PagePost>() {
    private val options: JsonReader.Options = JsonReader.Options.of("current_page", "last_page", "total", "data")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "currentPage")
    /**
     * Built from a parameterized type so Moshi resolves an adapter for lists of Post, with the
     * Post element adapter coming from the same Moshi instance.
     */
    private val listOfPostAdapter: JsonAdapter<MutableList<Post>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, Post::class.java), emptySet(), "posts")
    @Volatile
    private var constructorRef: Constructor<PagePost>? = null
    override fun fromJson(reader: JsonReader): PagePost {
        // The ints start at 0 so they can fill primitive parameters when absent; posts starts null
        // and gets the default list only through the mask.
        var currentPage: Int? = 0
        var lastPage: Int? = 0
        var total: Int? = 0
        var posts: MutableList<Post>? = null
        var _mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    currentPage = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("currentPage", "current_page", reader)
                    _mask = _mask and 0xfffffffe.toInt()
                }

                1 -> {
                    lastPage = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("lastPage", "last_page", reader)
                    _mask = _mask and 0xfffffffd.toInt()
                }

                2 -> {
                    total = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("total", "total", reader)
                    _mask = _mask and 0xfffffffb.toInt()
                }

                3 -> {
                    // A JSON null for data throws instead of becoming an empty list; only an
                    // absent key yields the default.
                    posts = listOfPostAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("posts", "data", reader)
                    _mask = _mask and 0xfffffff7.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // JSON with only data gives 0xfffffff7, leaving bits 0 to 2 set, so currentPage, lastPage
        // and total take their default 0; the cast of posts is unchecked because the list type is
        // erased.
        if (_mask == 0xfffffff0.toInt()) {
            // Every property was read, so the primary constructor can be called directly
            @Suppress("UNCHECKED_CAST")
            return PagePost(
                currentPage = currentPage as Int,
                lastPage = lastPage as Int,
                total = total as Int,
                posts = posts as MutableList<Post>,
            )
        }
        // Cached after the first lookup; the signature is the four property types, the int mask
        // and the marker parameter, and null is passed for the marker.
        val localConstructor: Constructor<PagePost> = this.constructorRef ?:
        PagePost::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, MutableList::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
        return localConstructor.newInstance(
            currentPage,
            lastPage,
            total,
            posts,
            _mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: PagePost?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("current_page")
        intAdapter.toJson(writer, value_.currentPage)
        writer.name("last_page")
        intAdapter.toJson(writer, value_.lastPage)
        writer.name("total")
        intAdapter.toJson(writer, value_.total)
        writer.name("data")
        listOfPostAdapter.toJson(writer, value_.posts)
        writer.endObject()
    }

    /**
     * Capacity 30 is 21 for the prefix, 8 for PagePost and 1 for the parenthesis.
     */
    public override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(").append("PagePost").append(')') }
}
