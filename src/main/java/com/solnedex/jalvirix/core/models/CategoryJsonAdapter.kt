/*
 * Converts Category objects to and from JSON objects through Moshi, with each field's value
 * handled by an adapter taken from the Moshi instance at construction. Reading walks the object's
 * keys, keeps each known value in a local variable and clears one mask bit per key seen. The mask
 * then chooses between a direct constructor call and a reflective call that fills in the
 * parameters that were left out. Writing emits every field under its fixed name, and the only
 * mutable state is the cached reflective constructor shared by all reads.
 */
package com.solnedex.jalvirix.core.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class CategoryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Category>() {
  /**
   * The index of each name here is both the selectName result matched in fromJson and that field's
   * mask bit, so reordering these names means renumbering both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "photo", "uses", "name",
      "description", "addresses")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "photo")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val addressListAdapter: JsonAdapter<List<Address>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Address::class.java), emptySet(),
      "addresses")

  /**
   * Looked up on the first read that lacks some key and reused after that; volatile so a reference
   * stored by one thread is visible to others.
   */
  @Volatile
  private var constructorRef: Constructor<Category>? = null

  /**
   * Capacity 30 is exactly the length of the text built here.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Category").append(')') }

  override fun fromJson(reader: JsonReader): Category {
    // Int fields start at 0 so there is a value to pass reflectively when the key is absent; its
    // mask bit stays set, so the constructor's default is used instead.
    var id: Int? = 0
    var photo: String? = null
    var uses: Int? = 0
    var name: String? = null
    var description: String? = null
    var addresses: List<Address>? = null

    // All 32 bits start set, and bit i is cleared when option i is read, so the bits still set
    // mark keys absent from the JSON.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys give -1 and are skipped with their value; a repeated key overwrites the
      // earlier value and clears a bit that is already clear.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for a non-null field throws, naming the field and the reader's
          // path, rather than falling back to a default.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask = mask and (1.inv())
        }
        1 -> {
          photo = nullableStringAdapter.fromJson(reader)
          mask = mask and (2.inv())
        }
        2 -> {
          uses = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uses", "uses", reader)
          mask = mask and (4.inv())
        }
        3 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
          mask = mask and (8.inv())
        }
        4 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask = mask and (16.inv())
        }
        5 -> {
          addresses = addressListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addresses",
              "addresses", reader)
          mask = mask and (32.inv())
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 has only the low six bits cleared, meaning all six keys were read. Example: JSON
    // with only id and name leaves 0xfffffff6, so bits 1, 2, 4 and 5 send photo, uses, description
    // and addresses to their defaults.
    if (mask == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Category(
          id = id!!,
          photo = photo,
          uses = uses!!,
          name = name!!,
          description = description,
          addresses = addresses as MutableList<Address>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          Category::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // The mask tells the constructor which parameters to replace with defaults; the trailing
      // null fills the marker parameter that was part of the lookup.
      return localConstructor.newInstance(
          id,
          photo,
          uses,
          name,
          description,
          addresses,
          mask,
          null
      )
    }
  }

  /**
   * Writes all six keys in the same order as options.
   */
  override fun toJson(writer: JsonWriter, value_: Category?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("photo")
    nullableStringAdapter.toJson(writer, value_.photo)
    writer.name("uses")
    intAdapter.toJson(writer, value_.uses)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("addresses")
    addressListAdapter.toJson(writer, value_.addresses)
    writer.endObject()
  }
}
