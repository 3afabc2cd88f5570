/*
 * Converts Subscription objects to and from JSON, using one Moshi adapter per value type and
 * sharing it across fields. fromJson reads keys in any order, skips unknown ones and tracks in a
 * bitmask which of the six constructor arguments appeared. If all six are present it calls the
 * ordinary constructor; otherwise it uses a cached default-filling constructor found by
 * reflection. hintsLastSearch is not a constructor parameter, so it is read separately and
 * assigned afterwards, which lets toJson's output round-trip it. Only lastSearchAt is read or
 * written here, never the derived lastSearch date.
 */
package com.solnedex.jalvirix.core.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtils

class SubscriptionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Subscription>() {
    /**
     * Each name's position here is the case number selectName yields below; the last name has no
     * mask bit.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
            "id",
            "planId",
            "plan",
            "searches",
            "hintsLastHour",
            "lastSearchAt",
            "hintsLastSearch"
    )

    /**
     * Serves id, planId, searches, hintsLastHour and hintsLastSearch.
     */
    val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!,
            emptySet(), "id")

    val planAdapter: JsonAdapter<Plan> = moshi.adapter<Plan>(Plan::class.java,
            emptySet(), "plan")

    val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "lastSearchAt")

    @Volatile
    var cachedConstructor: Constructor<Subscription>? = null

    override fun fromJson(reader: JsonReader): Subscription {
        // Int fields start at 0 and object fields at null. Either way, a missing field keeps its
        // mask bit set, so the constructor uses its declared default instead.
        var id: Int? = 0
        var planId: Int? = 0
        var plan: Plan? = null
        var searches: Int? = 0
        var hintsLastHour: Int? = 0
        var lastSearchAt: String? = null
        var hintsLastSearch: Int? = null
        // Bits 0 to 5 map to id, planId, plan, searches, hintsLastHour and lastSearchAt, and each
        // is cleared when that field is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Extra keys in the JSON are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = this.intAdapter.fromJson(reader)
                    if (id == null) {
                        // An explicit null for a non-null field aborts parsing with an error that
                        // names the field and the reader path.
                        throw JsonUtils.unexpectedNull("id", "id", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    planId = this.intAdapter.fromJson(reader)
                    if (planId == null) {
                        throw JsonUtils.unexpectedNull("planId", "planId", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    plan = this.planAdapter.fromJson(reader)
                    if (plan == null) {
                        throw JsonUtils.unexpectedNull("plan", "plan", reader)
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    searches = this.intAdapter.fromJson(reader)
                    if (searches == null) {
                        throw JsonUtils.unexpectedNull("searches", "searches", reader)
                    }
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    hintsLastHour = this.intAdapter.fromJson(reader)
                    if (hintsLastHour == null) {
                        throw JsonUtils.unexpectedNull("hintsLastHour", "hintsLastHour", reader)
                    }
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    lastSearchAt = this.stringAdapter.fromJson(reader)
                    if (lastSearchAt == null) {
                        throw JsonUtils.unexpectedNull("lastSearchAt", "lastSearchAt", reader)
                    }
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    // Read into a local only; it is applied to the finished object below.
                    hintsLastSearch = this.intAdapter.fromJson(reader)
                    if (hintsLastSearch == null) {
                        throw JsonUtils.unexpectedNull("hintsLastSearch", "hintsLastSearch", reader)
                    }
                }
            }
        }
        reader.endObject()
        val returnValue: Subscription
        // 0xFFFFFFC0 has exactly the low six bits clear. Example: JSON with just id and plan gives
        // 0xFFFFFFFA, so the default path runs and planId, searches, hintsLastHour and
        // lastSearchAt take their declared defaults.
        if (mask0 == 0xFFFFFFC0.toInt()) {
            returnValue = Subscription(
                    id!!,
                    planId!!,
                    plan as Plan,
                    searches!!,
                    hintsLastHour!!,
                    lastSearchAt as String,
            )
        } else {
            // Defaults are filled in by the synthetic constructor, looked up once and cached
            var localConstructor = this.cachedConstructor
            if (localConstructor == null) {
                // Six property types, then the Int mask and the marker type, matching Kotlin's
                // generated default-argument constructor.
                localConstructor = Subscription::class.java.getDeclaredConstructor(
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Plan::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        JsonUtils.DEFAULT_CONSTRUCTOR_MARKER)
                this.cachedConstructor = localConstructor
            }
            // The final null fills the marker parameter.
            returnValue = localConstructor.newInstance(id, planId, plan, searches, hintsLastHour, lastSearchAt, mask0, null)
        }
        returnValue.apply {
            // A missing hintsLastSearch keeps the class's initial value of 0.
            this.hintsLastSearch = hintsLastSearch?: this.hintsLastSearch
        }
        return returnValue
    }

    override fun toJson(writer: JsonWriter, value_: Subscription?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        this.intAdapter.toJson(writer, value_.id)

        writer.name("planId")
        this.intAdapter.toJson(writer, value_.planId)

        writer.name("plan")
        this.planAdapter.toJson(writer, value_.plan)

        writer.name("searches")
        this.intAdapter.toJson(writer, value_.searches)

        writer.name("hintsLastHour")
        this.intAdapter.toJson(writer, value_.hintsLastHour)

        writer.name("lastSearchAt")
        this.stringAdapter.toJson(writer, value_.lastSearchAt)

        // Written out so that fromJson can restore it, since the constructor cannot set it.
        writer.name("hintsLastSearch")
        this.intAdapter.toJson(writer, value_.hintsLastSearch)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Subscription)"
    }
}
