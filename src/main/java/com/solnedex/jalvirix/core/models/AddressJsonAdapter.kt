/*
 * Converts Address to and from JSON through Moshi. The nine constructor properties use a bit mask:
 * each key read clears its bit. When every bit is cleared, the public constructor is called.
 * Otherwise a cached reflective defaults constructor fills in the missing values. category and
 * site are declared in the class body, not the constructor, so they are set through their setters
 * after construction, guarded by flags. toJson writes all eleven keys, including the nested
 * category and site objects.
 */
package com.solnedex.jalvirix.core.models

import com.solnedex.jalvirix.modules.home.managers.place.Site
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtils

class AddressJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Address>() {
    /**
     * Indices 0 to 8 follow the constructor parameter order and mask bits 0 to 8. Indices 9 and 10
     * are the body properties set after construction.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "lat",
            "lng",
            "id",
            "uses",
            "alias",
            "name",
            "iconId",
            "categoryId",
            "placeId",
            "category",
            "site"
        )

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(
        Double::class.javaPrimitiveType!!,
        emptySet(),
        "lat"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "id"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "alias"
    )

    /**
     * Unlike the alias/name adapter, this one accepts JSON null, because placeId is nullable.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "placeId"
    )

    /**
     * Nested category and site objects are decoded by whatever adapters Moshi resolves for those
     * types.
     */
    private val categoryAdapter: JsonAdapter<Category> = moshi.adapter<Category>(
        Category::class.java,
        emptySet(),
        "category"
    )
    private val siteAdapter: JsonAdapter<Site> = moshi.adapter<Site>(
        Site::class.java,
        emptySet(),
        "site"
    )

    /**
     * The constructor cache is volatile so threads see a constructor once it is stored. Threads
     * that race may each look it up.
     */
    @Volatile
    private var cachedConstructor: Constructor<Address>? = null

    override fun fromJson(reader: JsonReader): Address {
        // Numeric locals start at 0 so that unboxing into primitive constructor parameters never
        // meets null when a key is absent.
        var lat: Double? = 0.0
        var lng: Double? = 0.0
        var id: Int? = 0
        var uses: Int? = 0
        var alias: String? = null
        var name: String? = null
        var iconId: Int? = 0
        var categoryId: Int? = 0
        var placeId: String? = null
        var category: Category? = null
        var site: Site? = null
        // _mask0 tracks constructor parameters. The two flags track the body properties, which the
        // mask cannot express.
        var _mask0 = -1
        var category__set = false
        var site__set = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // JSON null for any primitive or non-null string field throws. It does not
                    // fall back to the default.
                    lat = this.doubleAdapter.fromJson(reader)
                    if (lat == null) {
                        throw JsonUtils.unexpectedNull(
                            "lat", "lat", reader
                        )
                    }
                    _mask0 = _mask0 and 1.inv()
                }

                1 -> {
                    lng = this.doubleAdapter.fromJson(reader)
                    if (lng == null) {
                        throw JsonUtils.unexpectedNull(
                            "lng", "lng", reader
                        )
                    }
                    _mask0 = _mask0 and 2.inv()
                }

                2 -> {
                    id = this.intAdapter.fromJson(reader)
                    if (id == null) {
                        throw JsonUtils.unexpectedNull(
                            "id", "id", reader
                        )
                    }
                    _mask0 = _mask0 and 4.inv()
                }

                3 -> {
                    uses = this.intAdapter.fromJson(reader)
                    if (uses == null) {
                        throw JsonUtils.unexpectedNull(
                            "uses", "uses", reader
                        )
                    }
                    _mask0 = _mask0 and 8.inv()
                }

                4 -> {
                    alias = this.stringAdapter.fromJson(reader)
                    if (alias == null) {
                        throw JsonUtils.unexpectedNull(
                            "alias", "alias", reader
                        )
                    }
                    _mask0 = _mask0 and 16.inv()
                }

                5 -> {
                    name = this.stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw JsonUtils.unexpectedNull(
                            "name", "name", reader
                        )
                    }
                    _mask0 = _mask0 and 32.inv()
                }

                6 -> {
                    iconId = this.intAdapter.fromJson(reader)
                    if (iconId == null) {
                        throw JsonUtils.unexpectedNull(
                            "iconId", "iconId", reader
                        )
                    }
                    _mask0 = _mask0 and 64.inv()
                }

                7 -> {
                    categoryId = this.intAdapter.fromJson(reader)
                    if (categoryId == null) {
                        throw JsonUtils.unexpectedNull(
                            "categoryId", "categoryId", reader
                        )
                    }
                    _mask0 = _mask0 and 128.inv()
                }

                8 -> {
                    // There is no null check here. An explicit null still clears bit 8 and passes
                    // null, which equals placeId's default.
                    placeId = this.nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 256.inv()
                }

                9 -> {
                    category = this.categoryAdapter.fromJson(reader)
                    // The flag is set only for a non-null category. A JSON null therefore never
                    // reaches the setter, whose non-null assertion would throw.
                    category__set = category != null
                }

                10 -> {
                    site = siteAdapter.fromJson(reader)
                    // Unlike category, the flag is set even for a JSON null. Assigning null leaves
                    // the getter to build a Site from the address on each read.
                    site__set = true
                }
            }
        }
        reader.endObject()
        // -512 means bits 0 to 8 are all cleared, so every constructor field was present. For
        // example, JSON with only lat and lng gives -1 and ~1 and ~2 = -4, so the other seven
        // fields take their defaults through the cached synthetic constructor. That constructor
        // also takes the mask and a null marker.
        val __result: Address = if (_mask0 == -512) {
            @Suppress("UNCHECKED_CAST")
            Address(
                lat = lat!!,
                lng = lng!!,
                id = id!!,
                uses = uses!!,
                alias = alias as String,
                name = name as String,
                iconId = iconId!!,
                categoryId = categoryId!!,
                placeId = placeId
            )
        } else {
            (this.cachedConstructor ?: Address::class.java.getDeclaredConstructor(
                Double::class.javaPrimitiveType!!,
                Double::class.javaPrimitiveType!!,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                // DefaultConstructorMarker class
                JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.cachedConstructor = it })
                .newInstance(
                    lat, lng, id, uses, alias,
                    name, iconId, categoryId, placeId, _mask0,
                    null
                )
        }
        // Setters run after every key is read, so key order does not matter. The category setter
        // overwrites categoryId: with a categoryId key of 3 and a nested category of id 5, the
        // result has categoryId 5.
        if (category__set) {
            __result.category = category
        }
        if (site__set) {
            __result.site = site
        }
        return __result
    }

    override fun toJson(writer: JsonWriter, value: Address?) {
        // Null addresses are not written. Callers needing null must wrap the adapter with
        // nullSafe.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("lat")
        doubleAdapter.toJson(writer, (value.lat))
        writer.name("lng")
        doubleAdapter.toJson(writer, (value.lng))
        writer.name("id")
        intAdapter.toJson(writer, (value.id))
        writer.name("uses")
        intAdapter.toJson(writer, (value.uses))
        writer.name("alias")
        stringAdapter.toJson(writer, (value.alias))
        writer.name("name")
        stringAdapter.toJson(writer, (value.name))
        writer.name("iconId")
        intAdapter.toJson(writer, (value.iconId))
        writer.name("categoryId")
        intAdapter.toJson(writer, (value.categoryId))
        writer.name("placeId")
        nullableStringAdapter.toJson(writer, (value.placeId))
        writer.name("category")
        categoryAdapter.toJson(writer, (value.category))
        writer.name("site")
        // Reading value.site calls the getter. An address with no site therefore writes a Site
        // built from itself, not null.
        siteAdapter.toJson(writer, (value.site))
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "Address" + ")"
}
