/*
 * Reads and writes Alarm as JSON with Moshi, handing goal to the Goal adapter and finishedAt to a
 * nullable String adapter. goal is required, while finishedAt may be null or left out. While
 * parsing, the adapter tracks which optional keys appeared and uses that to pick either the plain
 * constructor or the one that fills in defaults.
 */
package com.solnedex.jalvirix.core.models


import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util as AdapterUtil

class AlarmJsonAdapter(moshi: Moshi) : JsonAdapter<Alarm>() {
  private val options: JsonReader.Options = JsonReader.Options.of("goal", "finishedAt")

  private val goalAdapter: JsonAdapter<Alarm.Goal> = moshi.adapter(Alarm.Goal::class.java, emptySet(), "goal")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "finishedAt")

  /**
   * Caches the constructor found by reflection. Two threads may both look it up, and either result
   * is the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<Alarm>? = null

  override fun fromJson(reader: JsonReader): Alarm {
    reader.beginObject()
    var goal: Alarm.Goal? = null
    var finishedAt: String? = null
    // Bit 1 is cleared once finishedAt was read; a set bit makes the default constructor fill it in.
    var mask0 = -1
    while (reader.hasNext()) {
        when (reader.selectName(this.options)) {
            -1 ->
                {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            0 -> {
                goal = this.goalAdapter.fromJson(reader) ?: throw AdapterUtil.unexpectedNull("goal", "goal", reader)
            }
            1 -> {
                finishedAt = this.nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and (1 shl 1).inv()
            }
        }
    }
    reader.endObject()
    // Only -3 (every bit set but bit 1) means finishedAt appeared. So
    // {"goal":{...},"finishedAt":null} takes this branch, while {"goal":{...}} keeps -1 and takes
    // the reflective path.
    if (mask0 == (1 shl 1).inv()) {
      return Alarm(
          goal = goal ?: throw AdapterUtil.missingProperty("goal", "goal", reader),
          finishedAt = finishedAt
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor = this.constructorRef
      if (localConstructor == null) {
        // Looks up the constructor taking Goal, String, the int mask and a marker. The mask tells
        // it which parameters to replace with their declared defaults.
        localConstructor = Alarm::class.java.getDeclaredConstructor(Alarm.Goal::class.java,
            String::class.java, Int::class.javaPrimitiveType, AdapterUtil.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // goal is checked before the call, so a missing goal fails with its name instead of failing
      // inside the constructor.
      return localConstructor.newInstance(
          goal ?: throw AdapterUtil.missingProperty("goal", "goal", reader),
          finishedAt,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: Alarm?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("goal")
    this.goalAdapter.toJson(writer, value.goal)
    writer.name("finishedAt")
    this.nullableStringAdapter.toJson(writer, value.finishedAt)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Alarm)"
}
