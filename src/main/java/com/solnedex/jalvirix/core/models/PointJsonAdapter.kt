/*
 * Converts Point objects to and from JSON objects with Moshi, using the keys lat, lng, id, seq,
 * roadId and road. fromJson records in a bit mask which of lat and lng were present. It builds the
 * Point through either its two-argument constructor or a cached defaults constructor, then assigns
 * id, seq, roadId and road as properties. toJson writes all six keys in a fixed order, and both
 * directions share the options table, the delegate adapters and the cached constructor.
 */
package com.solnedex.jalvirix.core.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

internal class PointJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Point>() {
  /**
   * selectName returns a key's index in this list, so this order fixes the case numbers in
   * fromJson; a key not in the list yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lat", "lng", "id", "seq",
      "roadId", "road")

  /**
   * One Double adapter serves both lat and lng, and one Int adapter serves id, seq and roadId; the
   * name argument only labels errors.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "lat")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val roadAdapter: JsonAdapter<Road?> = moshi.adapter(Road::class.java, emptySet(), "road")

  /**
   * Looked up on the first object missing lat or lng; concurrent callers may each look it up, and
   * the last write is kept.
   */
  @Volatile
  private var constructorRef: Constructor<Point>? = null

  override fun toString(): String = buildString(27) {
    append("GeneratedJsonAdapter(").append("Point").append(')')
  }

  override fun fromJson(reader: JsonReader): Point {
    var lat: Double? = 0.0
    var lng: Double? = 0.0
    var id: Int? = null
    var seq: Int? = null
    var roadId: Int? = null
    var road: Road? = null
    // road is not a constructor parameter, so it is tracked apart from the mask
    var roadSet: Boolean = false
    // Starts with every bit set; reading lat clears bit 0 and reading lng clears bit 1, so
    // 0xfffffffc means both arrived.
    var _mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are consumed together with their values so the loop stays aligned.
          reader.skipName()
          reader.skipValue()
        } 
        0 -> {
          lat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat", reader)
          _mask0 = _mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          lng = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lng", "lng", reader)
          _mask0 = _mask0 and 0xfffffffd.toInt()
        }
        2 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        3 -> seq = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seq", "seq", reader)
        4 -> roadId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roadId", "roadId", reader)
        5 -> {
          road = roadAdapter.fromJson(reader)
          roadSet = true
        }
      }
    }
    reader.endObject()
    val result: Point
    // For example {"lat":1.5} leaves the mask at 0xfffffffe, so the else branch runs and the
    // constructor fills lng from its default.
    if (_mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      val localLat = lat as Double
      val localLng = lng as Double
      result = Point(
          lat = localLat,
          lng = localLng
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (includes default-constructor marker)
      var localConstructor: Constructor<Point>? = constructorRef
      if (localConstructor == null) {
        @Suppress("UNCHECKED_CAST")
        localConstructor = Point::class.java.getDeclaredConstructor(
            Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      val localLat = lat as Double
      val localLng = lng as Double
      result = localConstructor.newInstance(
          localLat,
          localLng,
          _mask0,
          null
      )
    }
    // An absent key leaves the local null, so the value the constructed Point already holds is
    // kept; a JSON null for these keys throws above instead.
    result.id = id ?: result.id
    result.seq = seq ?: result.seq
    result.roadId = roadId ?: result.roadId
    // road is assigned whenever its key appeared, even as null, so an explicit null clears it
    // while an absent key keeps the constructed value.
    if (roadSet) {
      result.road = road
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: Point?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lat")
    doubleAdapter.toJson(writer, value_.lat)
    writer.name("lng")
    doubleAdapter.toJson(writer, value_.lng)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("seq")
    intAdapter.toJson(writer, value_.seq)
    writer.name("roadId")
    intAdapter.toJson(writer, value_.roadId)
    writer.name("road")
    roadAdapter.toJson(writer, value_.road)
    writer.endObject()
  }
}
