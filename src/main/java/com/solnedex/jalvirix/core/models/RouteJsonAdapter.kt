/*
 * Converts Route to and from a JSON object with the keys roadId, start, finish, from and to.
 * fromJson reads keys in any order and records each key it sees by clearing one bit of a mask. It
 * then picks a construction path. If all five keys were present, it calls the normal constructor.
 * Otherwise it calls a reflective constructor that takes the mask and fills the missing fields
 * with their defaults. toJson always writes all five keys.
 */
package com.solnedex.jalvirix.core.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtils

class RouteJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Route>() {
    /**
     * The position of each name here is the index that selectName returns, so it must match the
     * branches 0 to 4 in fromJson.
     */
    private val options:JsonReader.Options = JsonReader.Options.of("roadId", "start", "finish",
        "from", "to")

    /**
     * One Int adapter serves all five fields; "roadId" only labels it in error messages.
     */
    private val intAdapter:JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
        "roadId")

    /**
     * Caches the reflective constructor lookup; if two threads race, each looks it up once and
     * stores the same result.
     */
    @Volatile
    private var constructor:Constructor<Route>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Route)"

    override fun fromJson(reader: JsonReader): Route {
        reader.beginObject()
        var roadId = 0
        var start = 0
        var finish = 0
        var from = 0
        var to = 0
        // The mask starts as all ones. Each key that is read clears its bit: roadId 1, start 2,
        // finish 4, from 8, to 16. A repeated key overwrites the value and clears the same bit
        // again.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for any of these int fields throws instead of falling back to 0.
                    roadId = intAdapter.fromJson(reader) ?:
                            throw JsonUtils.unexpectedNull("roadId", "roadId",
                                reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    start = intAdapter.fromJson(reader) ?:
                            throw JsonUtils.unexpectedNull("start", "start",
                                reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    finish = intAdapter.fromJson(reader) ?:
                            throw JsonUtils.unexpectedNull("finish", "finish",
                                reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    from = intAdapter.fromJson(reader) ?:
                            throw JsonUtils.unexpectedNull("from", "from", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    to = intAdapter.fromJson(reader) ?:
                            throw JsonUtils.unexpectedNull("to", "to", reader)
                    mask = mask and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 means the low five bits are all cleared, so every key was present. For
        // example, JSON without "to" leaves 0xfffffff0 and takes the else branch.
        if (mask == 0xffffffe0.toInt()) {
            return Route(
                roadId = roadId,
                start = start,
                finish = finish,
                from = from,
                to = to
            )
        } else {
            // Some fields were absent: use the synthetic constructor that fills in defaults
            val localConstructor:Constructor<Route> = this.constructor ?:
                    Route::class.java.getDeclaredConstructor(*arrayOf<Class<*>>(Int::class.javaPrimitiveType!!,
                        Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                        Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                        Int::class.javaPrimitiveType!!, JsonUtils.DEFAULT_CONSTRUCTOR_MARKER!!))
                        .also { this.constructor = it }
            // Each bit still set in the mask tells the constructor to use that parameter's default
            // instead of the passed value. The trailing null fills the marker parameter.
            return localConstructor.newInstance(roadId, start, finish, from, to, mask,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Route?) {
        // A null Route cannot be written directly; callers must wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("roadId")
        intAdapter.toJson(writer, value.roadId)
        writer.name("start")
        intAdapter.toJson(writer, value.start)
        writer.name("finish")
        intAdapter.toJson(writer, value.finish)
        writer.name("from")
        intAdapter.toJson(writer, value.from)
        writer.name("to")
        intAdapter.toJson(writer, value.to)
        writer.endObject()
    }
}
