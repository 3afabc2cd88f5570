/*
 * Reads and writes `Site` as JSON with Moshi. `fromJson` maps each key by its position in
 * `options` and records which fields appeared as cleared bits in `mask0`. If all six were present
 * it calls the primary constructor directly. Otherwise it calls the defaults-aware constructor by
 * reflection so that the Kotlin defaults fill the fields that were absent. `toJson` writes all six
 * fields in a fixed order and rejects a null `Site`.
 */
package com.solnedex.jalvirix.modules.home.managers.place

import com.squareup.moshi.JsonAdapter as j_2
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtils

class SiteJsonAdapter(moshi: Moshi) : j_2<Site>() {
    /**
     * The position of each name here selects the matching branch in fromJson(), so the order must stay in
     * step with the when.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "lat",
        "lng",
        "title",
        "detail",
        "placeId",
        "isMySelf",
    )
    
    /**
     * Shared by `lat` and `lng`. The name argument only labels error messages.
     */
    private val doubleAdapter: j_2<Double> = moshi.adapter(Double::class.javaPrimitiveType, emptySet(),
        "lat"
    )
    
    /**
     * Shared by `title` and `detail`, which both reject JSON null.
     */
    private val stringAdapter: j_2<String> = moshi.adapter(String::class.java, emptySet(), "title")
    
    /**
     * Used only for `placeId`, the one field that accepts JSON null.
     */
    private val nullableStringAdapter: j_2<String?> =
		moshi.adapter(String::class.java, emptySet(), "placeId")
    
    private val booleanAdapter: j_2<Boolean> =
		moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
        "isMySelf"
    )
    
    /**
     * Looked up lazily on the first object that lacks a field. Two threads may both look it up,
     * but each stores an equivalent constructor.
     */
    @Volatile
    private var constructorCache: Constructor<Site>? = null
    
    override fun fromJson(reader: JsonReader): Site {
        // These starting values are placeholders. Any field whose bit stays set gets its
        // constructor default instead.
        var lat: Double? = 0.0
        var lng: Double? = 0.0
        var title: String? = null
        var detail: String? = null
        var placeId: String? = null
        var isMySelf: Boolean? = false
        // Every bit starts set, and bit i is cleared when option i is read. For example, with only
        // `lat` and `title`: -1 and not 1 and not 4 gives -6 (0xFFFFFFFA), leaving the bits for
        // `lng`, `detail`, `placeId` and `isMySelf` set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means the key is not among the options, so both the name and its value are
            // skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
					// An explicit JSON null for this non-null field throws the exception built by
					// `unexpectedNull` instead of falling back to the default.
					lat = doubleAdapter.fromJson(reader)
						  ?: throw JsonUtils.unexpectedNull("lat", "lat",
						reader)
					mask0 = mask0 and 1.inv()
				}
                1 -> {
					lng = doubleAdapter.fromJson(reader)
						  ?: throw JsonUtils.unexpectedNull("lng", "lng",
						reader)
					mask0 = mask0 and 2.inv()
				}
                2 -> {
					title = stringAdapter.fromJson(reader)
						  ?: throw JsonUtils.unexpectedNull("title", "title",
						reader)
					mask0 = mask0 and 4.inv()
				}
                3 -> {
					detail = stringAdapter.fromJson(reader)
						  ?: throw JsonUtils.unexpectedNull("detail", "detail",
						reader)
					mask0 = mask0 and 8.inv()
				}
                4 -> {
					// An explicit null is accepted here and still clears the bit, so the
					// constructor receives null as given.
					placeId = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 16.inv()
				}
                5 -> {
					isMySelf = booleanAdapter.fromJson(reader)
						  ?: throw JsonUtils.unexpectedNull("isMySelf", "isMySelf",
						reader)
					mask0 = mask0 and 32.inv()
				}
            }
        }
        reader.endObject()
        // 0xffffffc0 has only the low six bits clear, which happens only when every field
        // appeared. A repeated key just overwrites the earlier value.
        @Suppress("UNCHECKED_CAST", "USELESS_CAST")
        return if (mask0 == 0xffffffc0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            Site.Companion
			Site(
					lat = lat!!,
					lng = lng!!,
					title = title as String,
					detail = detail as String,
					placeId = placeId,
					isMySelf = isMySelf!!,
            )
        } else {
			// The looked-up signature is the six fields, then the Int mask, then the marker type.
			// A `null` is passed in the marker position.
			val localConstructor: Constructor<Site> = this.constructorCache
					?:Site::class.java.getDeclaredConstructor(
							Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
									Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, JsonUtils.DEFAULT_CONSTRUCTOR_MARKER).also {
                                this.constructorCache = it
                            }
			localConstructor.newInstance(
                lat,
                lng,
                title,
                detail,
                placeId,
                isMySelf,
                mask0,
                null
            ) as Site
        }
    }
    
    /**
     * A null value throws, so nullable values must go through a `nullSafe()` wrapper.
     */
    override fun toJson(writer: JsonWriter, value: Site?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lat")
        doubleAdapter.toJson(writer, value.lat)
        writer.name("lng")
        doubleAdapter.toJson(writer, value.lng)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("detail")
        stringAdapter.toJson(writer, value.detail)
        writer.name("placeId")
        nullableStringAdapter.toJson(writer, value.placeId)
        writer.name("isMySelf")
        booleanAdapter.toJson(writer, value.isMySelf)
        writer.endObject()
    }
    
    override fun toString(): String = "GeneratedJsonAdapter(Site)"
}
