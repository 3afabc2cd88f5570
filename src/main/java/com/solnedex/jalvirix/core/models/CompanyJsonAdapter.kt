/*
 * Converts Company objects to and from JSON objects through Moshi, with per-type adapters taken
 * from the Moshi instance once at construction. fromJson reads keys in any order into locals and
 * clears one bit of a ten-bit mask for each recognised key. When every key was present it calls
 * the constructor directly; otherwise it calls a reflectively found constructor that takes the
 * mask and uses defaults for the unset bits. toJson writes all ten fields back under the same
 * names, and the cached constructor is the only state kept between calls.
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

class CompanyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Company>() {
  /**
   * The position of each name is both the index selectName returns and the mask bit for that
   * field, so reordering this list requires renumbering the when branches and bit values together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "address", "phone",
      "color", "avgScore", "scores", "isHidden", "lines", "tariffs")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "address")

  /**
   * Primitive double and boolean adapters reject JSON null, which the read branches turn into an
   * error naming the field.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "avgScore")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isHidden")

  private val lineListAdapter: JsonAdapter<List<Line>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Line::class.java), emptySet(),
      "lines")

  private val tariffListAdapter: JsonAdapter<List<Tariff>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Tariff::class.java), emptySet(),
      "tariffs")

  /**
   * Found on the first read that omits a key and then reused so later reads skip the reflective
   * lookup; volatile makes a stored reference visible across threads.
   */
  @Volatile
  private var constructorRef: Constructor<Company>? = null

  /**
   * 29 is the exact length of the text appended below.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Company").append(')') }

  override fun fromJson(reader: JsonReader): Company {
    // id, avgScore, scores and isHidden start with values of their own type so the reflective call
    // has something to pass when a key is absent; the set mask bit makes the constructor use its
    // default instead.
    var id: Int? = 0
    var name: String? = null
    var address: String? = null
    var phone: String? = null
    var color: String? = null
    var avgScore: Double? = 0.0
    var scores: Int? = 0
    var isHidden: Boolean? = false
    var lines: List<Line>? = null
    var tariffs: List<Tariff>? = null

    // Starts with all bits set; reading option i clears bit i, so 1 covers id and 512 covers
    // tariffs.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // An unrecognised key is skipped together with its value; if a key is repeated, the later
      // value wins.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask = mask and (1.inv())
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
          mask = mask and (2.inv())
        }
        2 -> {
          address = nullableStringAdapter.fromJson(reader)
          mask = mask and (4.inv())
        }
        3 -> {
          phone = nullableStringAdapter.fromJson(reader)
          mask = mask and (8.inv())
        }
        4 -> {
          // A JSON null for color throws rather than taking the empty-string default, because only
          // absence leaves the mask bit set.
          color = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color", "color",
              reader)
          mask = mask and (16.inv())
        }
        5 -> {
          avgScore = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avgScore",
              "avgScore", reader)
          mask = mask and (32.inv())
        }
        6 -> {
          scores = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scores", "scores",
              reader)
          mask = mask and (64.inv())
        }
        7 -> {
          isHidden = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isHidden",
              "isHidden", reader)
          mask = mask and (128.inv())
        }
        8 -> {
          // An explicit null list throws, while an absent key lets the default list be used.
          lines = lineListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lines", "lines",
              reader)
          mask = mask and (256.inv())
        }
        9 -> {
          tariffs = tariffListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tariffs",
              "tariffs", reader)
          mask = mask and (512.inv())
        }
      }
    }
    reader.endObject()
    // 0xfffffc00 means the low ten bits were all cleared. Example: JSON with only id, name and
    // lines gives 0xfffffefc, so bits 2 to 7 and 9 send address, phone, color, avgScore, scores,
    // isHidden and tariffs to their defaults. The non-null assertions on the direct path hold
    // because a bit is cleared only after a non-null value is assigned.
    if (mask == 0xfffffc00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Company(
          id = id!!,
          name = name!!,
          address = address,
          phone = phone,
          color = color!!,
          avgScore = avgScore!!,
          scores = scores!!,
          isHidden = isHidden!!,
          lines = lines!!,
          tariffs = tariffs!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          Company::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Double::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, List::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // The lookup's parameter types must follow Company's declared order, followed by the mask
      // and the marker; if Company's properties change, getDeclaredConstructor throws
      // NoSuchMethodException. The trailing null fills the marker slot.
      return localConstructor.newInstance(
          id,
          name,
          address,
          phone,
          color,
          avgScore,
          scores,
          isHidden,
          lines,
          tariffs,
          mask,
          null
      )
    }
  }

  /**
   * Throws on null instead of writing a JSON null; every field is written in the same order as
   * options.
   */
  override fun toJson(writer: JsonWriter, value_: Company?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("address")
    nullableStringAdapter.toJson(writer, value_.address)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value_.phone)
    writer.name("color")
    stringAdapter.toJson(writer, value_.color)
    writer.name("avgScore")
    doubleAdapter.toJson(writer, value_.avgScore)
    writer.name("scores")
    intAdapter.toJson(writer, value_.scores)
    writer.name("isHidden")
    booleanAdapter.toJson(writer, value_.isHidden)
    writer.name("lines")
    lineListAdapter.toJson(writer, value_.lines)
    writer.name("tariffs")
    tariffListAdapter.toJson(writer, value_.tariffs)
    writer.endObject()
  }
}
