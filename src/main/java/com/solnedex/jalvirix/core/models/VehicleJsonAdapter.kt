/*
 * Converts Vehicle objects to and from JSON objects with Moshi, using the same scheme as the User
 * adapter but over two keys. fromJson reads id and name in any order, skips unknown keys and
 * rejects null for either one. It records in mask0 which keys arrived, and the mask chooses
 * between the plain constructor and a cached reflective call to the defaults constructor. toJson
 * always writes both keys.
 */
package com.solnedex.jalvirix.core.models

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtils

@StabilityInferred(parameters = 0)
class VehicleJsonAdapter(moshi: Moshi) : JsonAdapter<Vehicle>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    @Volatile
    private var constructorCache: Constructor<Vehicle>? = null

    override fun fromJson(reader: JsonReader): Vehicle {
        var id: Int? = 0
        var name: String? = null
        // Bit 0 stands for id and bit 1 for name, matching their positions in options.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means bits 0 and 1 are both cleared. For example, {"id":7} leaves mask0 at
        // 0xfffffffe, so the else branch runs with bit 1 set and name takes its declared default,
        // the empty string.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Vehicle(id as Int, name as String)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val constructor = this.constructorCache ?: Vehicle::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorCache = it }
            // The trailing null fills the DefaultConstructorMarker parameter. The cached
            // Constructor is reused on later reads that miss a key.
            return constructor.newInstance(id, name, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Vehicle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Vehicle)"
}
