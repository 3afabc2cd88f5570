/*
 * Reads and writes Alarm.Goal as a JSON object whose single key, targets, holds an array of Coord.
 * The array is parsed by the list adapter Moshi builds for that element type, and unknown keys are
 * skipped.
 */
package com.solnedex.jalvirix.core.models


import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util as AdapterUtil

class Alarm_GoalJsonAdapter(moshi: Moshi) : JsonAdapter<Alarm.Goal>() {
  private val options: JsonReader.Options = JsonReader.Options.of("targets")

  /**
   * Built once from the parameterized type List<Coord>, so Moshi supplies the element adapter.
   */
  private val listOfCoordAdapter: JsonAdapter<List<Coord>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Coord::class.java), emptySet(), "targets")

  override fun fromJson(reader: JsonReader): Alarm.Goal {
    reader.beginObject()
    var targets: List<Coord>? = null
    while (reader.hasNext()) {
        when (reader.selectName(this.options)) {
            -1 ->
                {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            // An empty array is accepted. Only a null value or a missing key fails, and the error
            // names the key.
            0 -> targets = this.listOfCoordAdapter.fromJson(reader)
                ?: throw AdapterUtil.unexpectedNull("targets", "targets", reader)
        }
    }
    reader.endObject()
    return Alarm.Goal(targets ?: throw AdapterUtil.missingProperty("targets", "targets", reader))
  }

  override fun toJson(writer: JsonWriter, value: Alarm.Goal?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("targets")
    // Writing always emits the targets key, even for an empty list.
    this.listOfCoordAdapter.toJson(writer, value.targets)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Alarm.Goal)"
}
