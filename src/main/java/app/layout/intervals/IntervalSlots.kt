/*
 * One class that plays one of several unrelated roles, chosen by kind and fixed by whichever
 * constructor builds it. The roles are an interval list, a key-to-index map, a log tag with its
 * lowest enabled level, a batch-edit depth counter, a JSON path builder, and a packed store of
 * item rectangles. All roles share the primary, secondary and count fields. Each method casts
 * those fields to the types its own role stores. Calling a method on an instance built for another
 * role therefore fails with a ClassCastException rather than returning a value.
 */
package app.layout.intervals

import android.util.Log
import androidx.collection.L_2
import androidx.collection.Z_2
import androidx.collection.a0_2
import androidx.compose.foundation.lazy.layout.IntervalList
import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent.Interval
import androidx.compose.foundation.lazy.layout.LazyLayoutKeyIndexMap
import androidx.compose.foundation.lazy.layout.e_2
import androidx.compose.foundation.lazy.layout.g
import androidx.compose.foundation.lazy.layout.j_2
import androidx.compose.foundation.text.input.internal.ImeEditCommandScope
import androidx.compose.foundation.text.input.internal.l0_2
import androidx.compose.foundation.text.input.internal.undo.TextFieldEditUndoBehavior
import androidx.compose.runtime.collection.b_2
import androidx.privacysandbox.ads.adservices.java.internal.a_2
import arrays.ArrayCopies
import checks.ErrorHelpers
import com.google.common.base.x_2
import com.google.common.collect.m3_2
import descriptors.SerialKinds
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.internal.o_2
import math.MathChecks
import preconditions.Preconditions

class IntervalSlots : IntervalList, LazyLayoutKeyIndexMap, ImeEditCommandScope {
    // Selects which of the roles below this instance plays; the other fields are shared between them.
    val kind: Int
    var primary: Any? = null
    var secondary: Any? = null
    /**
     * The meaning depends on the role: the total interval size, the first index of the key range,
     * the batch nesting depth, the path depth minus one, the number of longs used, or the lowest
     * loggable level.
     */
    var count: Int = 0

    /**
     * Sets only kind and leaves primary and secondary null, so they must be assigned before any
     * method that casts them is called.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Each entry starts at the current count, so entries cover 0 until count with no gaps. For
     * example, sizes 3 then 5 give entries starting at 0 and 3, and count becomes 8. A size of 0
     * adds nothing.
     */
    fun addInterval(size: Int, interval: Interval) {
        if (size < 0) {
            ErrorHelpers.throwIllegalArgument("size should be >=0")
        }
        if (size == 0) {
            return
        }
        val entry = g(count, size, interval)
        count += size
        (primary as b_2<g>).b(entry)
    }

    /**
     * count is the nesting depth here; endBatchEdit lowers it again.
     */
    fun beginBatchEdit() {
        count++
    }

    /**
     * A negative slot from the map lookup means the key is absent and yields -1. Otherwise the
     * index stored at that slot in c is returned.
     */
    override fun getIndex(key: Any): Int {
        val map: Z_2<Any> = primary as L_2<Any>
        val slot = map.a(key)
        if (slot >= 0) {
            return map.c[slot]
        }
        return -1
    }

    /**
     * Returns true while batches are still open. For example, two begins followed by one end leave
     * depth 1 and return true.
     */
    fun endBatchEdit(): Boolean {
        val depth = count - 1
        count = depth
        if (depth == 0 && (secondary as b_2<*>).d != 0) {
            primary as l0_2
            val behavior = TextFieldEditUndoBehavior.MergeIfPossible
            throw NullPointerException()
        }
        return depth > 0
    }

    /**
     * Requests above 131072 are rejected. Otherwise the array doubles until it is large enough, so
     * a 16-slot array asked for 40 grows to 32 and then 64.
     */
    fun ensureCapacity(requestedCapacity: Int, newOffset: Int) {
        if (requestedCapacity > 131072) {
            ErrorHelpers.throwIllegalArgument("Requested item capacity $requestedCapacity is larger than max supported: 131072!")
        }
        val lanes = primary as IntArray
        if (lanes.size < requestedCapacity) {
            var newSize = lanes.size
            while (newSize < requestedCapacity) {
                newSize *= 2
            }
            val oldLanes = primary as IntArray
            val newLanes = IntArray(newSize)
            ArrayCopies.copyInto(newOffset, 0, 12, oldLanes, newLanes)
            primary = newLanes
        }
    }

    /**
     * Any index outside 0 until count throws. The entry cached in secondary is reused when a <=
     * index < a + b, so a cached entry with a=3 and b=5 serves indices 3 to 7. Any other index is
     * looked up through j_2.g, and the result replaces the cache.
     */
    fun getInterval(index: Int): g {
        if (index < 0 || index >= count) {
            ErrorHelpers.throwIndexOutOfBounds(a_2.x("Index ", index, ", size ").append(count).toString())
        }
        val cached = secondary as g?
        if (cached != null) {
            val start = cached.a
            if (index < cached.b + start && start <= index) {
                return cached
            }
        }
        val vector = primary as b_2<g>
        val position = j_2.g(index, vector)
        val found = vector.a[position] as g
        secondary = found
        return found
    }

    /**
     * count holds the first index the keys were built for. With first 10 and five keys, index 12
     * reads keys[2], while index 15 or 9 returns null.
     */
    fun getKey(index: Int): Any? {
        val keys = secondary as Array<Any?>
        val offset = index - count
        if (offset >= 0 && offset < keys.size) {
            return keys[offset]
        }
        return null
    }

    /**
     * Walks count + 1 levels, starting from "$". A list descriptor adds "[i]" unless its index is
     * -1. Any other descriptor adds ".name" when its index is non-negative. A non-descriptor
     * element other than o_2.a is added as ['element']. A result could read "$.items[2]".
     */
    fun getPath(): String {
        val builder = StringBuilder("\$")
        val depth = count + 1
        for (i in 0 until depth) {
            val element = (primary as Array<Any?>)[i]
            if (element is SerialDescriptor) {
                if (element.kind == SerialKinds.LIST) {
                    if ((secondary as IntArray)[i] != -1) {
                        builder.append("[")
                        builder.append((secondary as IntArray)[i])
                        builder.append("]")
                    }
                } else {
                    val elementIndex = (secondary as IntArray)[i]
                    if (elementIndex >= 0) {
                        builder.append(".")
                        builder.append(element.getElementName(elementIndex))
                    }
                }
            } else if (element !== o_2.a) {
                builder.append("['")
                builder.append(element)
                builder.append("']")
            }
        }
        return builder.toString()
    }

    // Each entry takes three longs: left/top, right/bottom, and a meta word holding the flags,
    // the parent offset (bits 52..60), the parent id (bits 26..51) and the item id (bits 0..25).
    fun insert(
        itemId: Int,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        parentId: Int,
        focusable: Boolean,
        gesturable: Boolean
    ) {
        // count counts longs, not entries, and grows by 3 per insert. The two arrays are grown
        // together to max(2 × capacity, end), and growth happens whenever capacity <= end, which
        // keeps at least one free slot.
        val items = primary as LongArray
        val start = count
        val end = start + 3
        count = end
        val capacity = items.size
        if (capacity <= end) {
            val newCapacity = Math.max(capacity * 2, end)
            val grown = items.copyOf(newCapacity)
            primary = grown
            val grownSecondary = (secondary as LongArray).copyOf(newCapacity)
            secondary = grownSecondary
        }
        val buffer = primary as LongArray
        // The low half is masked so that a negative top does not fill the high 32 bits holding
        // left. The same applies to bottom.
        buffer[start] = (left.toLong() shl 32) or (top.toLong() and 0xffffffffL)
        buffer[start + 1] = (right.toLong() shl 32) or (bottom.toLong() and 0xffffffffL)
        val parent = parentId and 0x3ffffff
        // Bit 61 is always set. The parent offset starts at 0 and is filled in later, on the
        // parent's word, when a child is inserted.
        buffer[start + 2] = ((if (gesturable) 1L else 0L) shl 63) or
            ((if (focusable) 1L else 0L) shl 62) or
            (1L shl 61) or
            (0L shl 52) or
            (parent.toLong() shl 26) or
            (itemId and 0x3ffffff).toLong()
        // Searches backwards for the nearest earlier entry whose item id equals the parent id. Its
        // offset field is set to the distance in longs to this new entry. For example, a parent at
        // 0 and a child at 6 store 6. A negative parentId skips the search.
        if (parentId >= 0) {
            var index = start - 3
            while (index >= 0) {
                val metaIndex = index + 2
                val meta = buffer[metaIndex]
                if ((meta.toInt() and 0x3ffffff) == parent) {
                    // The mask clears bits 52..60 of the parent's meta word. The distance is then
                    // cut to 9 bits and stored there, replacing any earlier child's offset.
                    buffer[metaIndex] = (meta and -0x1ff0000000000001L) or (((start - index) and 0x1ff).toLong() shl 52)
                    return
                }
                index -= 3
            }
        }
    }

    /**
     * Scans entries in insertion order and calls block once, for the first entry with a matching
     * item id. The arguments are left, top, right and bottom, unpacked from the high and low 32
     * bits. If nothing matches, block is never called.
     */
    fun withRect(block: Function4<Int, Int, Int, Int, *>, itemId: Int) {
        val id = itemId and 0x3ffffff
        val items = primary as LongArray
        val size = count
        var index = 0
        while (index < items.size - 2 && index < size) {
            if ((items[index + 2].toInt() and 0x3ffffff) == id) {
                val topLeft = items[index]
                index++
                val bottomRight = items[index]
                block.invoke((topLeft shr 32).toInt(), topLeft.toInt(), (bottomRight shr 32).toInt(), bottomRight.toInt())
                return
            }
            index += 3
        }
    }

    override fun toString(): String {
        return when (kind) {
            8 -> getPath()
            else -> super.toString()
        }
    }

    /**
     * Joins the prefixes as "[net,io] " for ["net","io"], or uses "" when there are none. The tag
     * length is checked against 23 before Log.isLoggable is called with that tag.
     */
    constructor(tag: String, prefixes: Array<String>) {
        kind = 0
        val length = prefixes.size
        val prefix: String
        if (length == 0) {
            prefix = ""
        } else {
            val builder = StringBuilder()
            builder.append('[')
            for (i in 0 until length) {
                val part = prefixes[i]
                if (builder.length > 1) {
                    builder.append(",")
                }
                builder.append(part)
            }
            prefix = builder.append("] ").toString()
        }
        secondary = prefix
        primary = tag
        val tagLength = tag.length
        val maxLength: Int = 23
        var level = 2
        Preconditions.checkArgument(tagLength <= 23, "tag \"%s\" is longer than the %d character maximum", tag, maxLength)
        // Lowest log level enabled for this tag, or 8 when none is.
        while (level <= 7 && !Log.isLoggable(primary as String, level)) {
            level++
        }
        count = level
    }

    /**
     * last is clamped to the final interval index. An empty range stores an empty map and a
     * zero-length key array. count is set to first so that getKey can offset into the key array.
     */
    constructor(nearestRange: IntRange, content: j_2) {
        kind = 2
        val intervals = content.k()
        val first = nearestRange.first
        if (first < 0) {
            ErrorHelpers.throwIllegalState("negative nearestRange.first")
        }
        val last = Math.min(nearestRange.last, intervals.count - 1)
        if (last < first) {
            val emptyMap = a0_2.a
            primary = emptyMap
            secondary = arrayOfNulls<Any>(0)
            count = 0
        } else {
            val size = last - first + 1
            secondary = arrayOfNulls<Any>(size)
            count = first
            val map = L_2<Any>(size)
            val vector = intervals.primary as b_2<g>
            if (first < 0 || first >= intervals.count) {
                ErrorHelpers.throwIndexOutOfBounds(a_2.x("Index ", first, ", size ").append(intervals.count).toString())
            }
            if (last < 0 || last >= intervals.count) {
                ErrorHelpers.throwIndexOutOfBounds(a_2.x("Index ", last, ", size ").append(intervals.count).toString())
            }
            if (last < first) {
                ErrorHelpers.throwIllegalArgument("toIndex ($last) should be not smaller than fromIndex ($first)")
            }
            // The first entry may start before first, so index is raised to first. Each key comes
            // from the entry's key factory with an index local to the entry, or from e_2(index)
            // when the factory is null. For range 5..9 over entries starting at 0 (size 4) and 4
            // (size 10), the entry starting at 4 gives local indices 1..5.
            var position = j_2.g(first, vector)
            var start = (vector.a[position] as g).a
            while (start <= last) {
                val entry = vector.a[position] as g
                val keyFactory = entry.c.key
                val entryStart = entry.a
                var index = Math.max(first, entryStart)
                val entryLast = Math.min(last, entry.b + entryStart - 1)
                if (index <= entryLast) {
                    while (true) {
                        val key = keyFactory?.invoke(index - entryStart) ?: e_2(index)
                        map.h(index, key)
                        (secondary as Array<Any?>)[index - count] = key
                        if (index == entryLast) {
                            break
                        }
                        index++
                    }
                }
                start += entry.b
                position++
            }
            primary = map
        }
    }

    constructor(session: l0_2) {
        kind = 4
        primary = session
        secondary = b_2(arrayOfNulls<Function1<Any?, Any?>>(16), 0)
    }

    /**
     * Kind 3 gets a 16-slot IntArray for ensureCapacity. Every other kind gets the 16-slot b_2
     * that addInterval and getInterval use.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            3 -> {
                primary = IntArray(16)
                secondary = ArrayDeque<Any>()
            }
            else -> {
                primary = b_2(arrayOfNulls<g>(16), 0)
            }
        }
    }

    /**
     * Both checks keep k between 0 and 1073741823 so that 2k fits in an Int. For example, k=5
     * gives a 10-slot array.
     */
    constructor(ordering: m3_2<*>, k: Int) {
        kind = 7
        x_2.e("k (%s) must be >= 0", k, k >= 0)
        x_2.e("k (%s) must be <= Integer.MAX_VALUE / 2", k, k <= 1073741823)
        val doubled = k.toLong() * 2
        val capacity = doubled.toInt()
        MathChecks.checkNoOverflow("checkedMultiply", k, 2, doubled == capacity.toLong())
        primary = arrayOfNulls<Any>(capacity)
        count = 0
        secondary = null
    }
}
