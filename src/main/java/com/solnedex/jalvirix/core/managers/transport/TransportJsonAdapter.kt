/*
 * Converts Transport objects to and from JSON objects with Moshi. fromJson reads each known name
 * into a local variable and rejects explicit nulls. For each of the eight constructor properties
 * it finds, it also clears one bit of a mask. When all eight are present it calls the primary
 * constructor; otherwise it calls Kotlin's defaults constructor through reflection, caching that
 * constructor in constructorRef. coord and lastCoord are not constructor parameters, so they are
 * assigned after construction. toJson writes all ten fields in a fixed order.
 */
package com.solnedex.jalvirix.core.managers.transport

import com.solnedex.jalvirix.shared.models.Coord
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as AdapterUtil
import java.lang.reflect.Constructor

class TransportJsonAdapter(moshi: Moshi) : JsonAdapter<Transport>() {

    /**
     * Each name's position here is the index that selectName returns and that the when branches in
     * fromJson match on, so reordering the names means renumbering those branches.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "id", "userId", "from", "isActive", "isVisible", "roadId", "requestRoadId", "requestFrom", "coord", "lastCoord"
    )

    /**
     * Each value type gets one adapter, which is shared by every property of that type.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "id"
    )

    val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(), "userId"
    )

    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!, emptySet(), "isActive"
    )
    val coordAdapter: JsonAdapter<Coord> = moshi.adapter(
        Coord::class.java, emptySet(), "coord"
    )
    val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!, emptySet(), "lastCoord"
    )

    @Volatile
    var constructorRef: Constructor<Transport>? = null

    override fun fromJson(reader: JsonReader): Transport {
        var id: String? = null
        // For absent properties these starting values are only placeholders. Their mask bit stays
        // set, and the defaults constructor replaces them with the declared defaults.
        var userId: Int? = 0
        var from: Int? = 0
        var isActive: Boolean? = false
        var isVisible: Boolean? = false
        var roadId: Int? = 0
        var requestRoadId: Int? = 0
        var requestFrom: Int? = 0

        var coord: Coord? = null
        var _lastCoord: Long? = null

        // The mask starts with all bits set. Reading id clears bit 0, userId clears bit 1, and so
        // on up to requestFrom at bit 7. For example, JSON holding only id and userId leaves the
        // mask at 0xFFFFFFFC.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // An explicit JSON null raises a JsonDataException that names the property; it
                    // does not fall back to the default value.
                    if (id == null) {
                        throw AdapterUtil.unexpectedNull(
                            "id", "id", reader
                        )
                    }
                    mask = mask and 1.inv()
                }

                1 -> {
                    userId = intAdapter.fromJson(reader)
                    if (userId == null) {
                        throw AdapterUtil.unexpectedNull(
                            "userId", "userId", reader
                        )
                    }
                    mask = mask and 2.inv()
                }

                2 -> {
                    from = intAdapter.fromJson(reader)
                    if (from == null) {
                        throw AdapterUtil.unexpectedNull(
                            "from", "from", reader
                        )
                    }
                    mask = mask and 4.inv()
                }

                3 -> {
                    isActive = booleanAdapter.fromJson(reader)
                    if (isActive == null) {
                        throw AdapterUtil.unexpectedNull(
                            "isActive", "isActive", reader
                        )
                    }
                    mask = mask and 8.inv()
                }

                4 -> {
                    isVisible = booleanAdapter.fromJson(reader)
                    if (isVisible == null) {
                        throw AdapterUtil.unexpectedNull(
                            "isVisible", "isVisible", reader
                        )
                    }
                    mask = mask and 16.inv()
                }

                5 -> {
                    roadId = intAdapter.fromJson(reader)
                    if (roadId == null) {
                        throw AdapterUtil.unexpectedNull(
                            "roadId", "roadId", reader
                        )
                    }
                    mask = mask and 32.inv()
                }

                6 -> {
                    requestRoadId = intAdapter.fromJson(reader)
                    if (requestRoadId == null) {
                        throw AdapterUtil.unexpectedNull(
                            "requestRoadId", "requestRoadId", reader
                        )
                    }
                    mask = mask and 64.inv()
                }

                7 -> {
                    requestFrom = intAdapter.fromJson(reader)
                    if (requestFrom == null) {
                        throw AdapterUtil.unexpectedNull(
                            "requestFrom", "requestFrom", reader
                        )
                    }
                    mask = mask and 128.inv()
                }

                // coord and lastCoord clear no mask bit, because they are set on the object after
                // construction.
                8 -> {
                    coord = coordAdapter.fromJson(reader)
                    if (coord == null) {
                        throw AdapterUtil.unexpectedNull(
                            "coord", "coord", reader
                        )
                    }
                }

                9 -> {
                    _lastCoord = longAdapter.fromJson(reader)
                    if (_lastCoord == null) {
                        throw AdapterUtil.unexpectedNull(
                            "lastCoord", "lastCoord", reader
                        )
                    }
                }

                -1 -> {
                    // selectName returns -1 for a name not in options, so the name and its value
                    // are both skipped and extra fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result: Transport
        // 0xffffff00 is the mask with all eight low bits cleared, which means every constructor
        // property was read and the non-null casts hold. If, say, only from was missing, the mask
        // would be 0xFFFFFFFB and the defaults path below would be taken.
        if (mask == 0xffffff00.toInt()) {
            result = Transport(
                id as String,
                userId!!,
                from!!,
                isActive!!,
                isVisible!!,
                roadId!!,
                requestRoadId!!,
                requestFrom!!,
            )
        } else {
            // Some properties were absent: use the synthetic defaults constructor
            val localConstructor: Constructor<Transport> = this.constructorRef
                ?: Transport::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    AdapterUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Arguments follow the defaults constructor's signature: the eight properties, then
            // the mask, then null for the marker parameter. For each set bit, the constructor
            // ignores the placeholder passed and uses the property's declared default.
            result = localConstructor.newInstance(
                id,
                userId,
                from,
                isActive,
                isVisible,
                roadId,
                requestRoadId,
                requestFrom,
                mask,
                null
            )
        }
        // When coord or lastCoord was absent from the JSON, the value already held by the
        // constructed object is kept.
        result.coord = coord ?: result.coord
        result.lastCoord = _lastCoord ?: result.lastCoord
        return result
    }

    override fun toJson(writer: JsonWriter, value_: Transport?) {
        if (value_ == null) {
            // This adapter writes only non-null objects; nullable values need the nullSafe
            // wrapper.
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("userId")
        intAdapter.toJson(writer, value_.userId)
        writer.name("from")
        intAdapter.toJson(writer, value_.from)
        writer.name("isActive")
        booleanAdapter.toJson(writer, value_.isActive)
        writer.name("isVisible")
        booleanAdapter.toJson(writer, value_.isVisible)
        writer.name("roadId")
        intAdapter.toJson(writer, value_.roadId)
        writer.name("requestRoadId")
        intAdapter.toJson(writer, value_.requestRoadId)
        writer.name("requestFrom")
        intAdapter.toJson(writer, value_.requestFrom)

        writer.name("coord")
        coordAdapter.toJson(writer, value_.coord)

        writer.name("lastCoord")
        longAdapter.toJson(writer, value_.lastCoord)
        writer.endObject()
    }

    /**
     * The builder capacity of 31 equals the exact length of "GeneratedJsonAdapter(Transport)", so
     * the builder never has to grow.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("Transport").append(')')
    }
}
