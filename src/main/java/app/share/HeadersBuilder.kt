/*
 * Wraps one backing object, chosen by the constructor, in several builder interfaces: a
 * name-to-values map, a case-insensitive string map, a per-index placeable cache, a set of visited
 * reflection types and a value handed to a future. Each method casts data to the type it needs, so
 * only the methods that match the chosen variant work, and the others throw ClassCastException.
 * List writes share getOrCreateList and the validateValue hook, and visitTypes routes each new
 * Type to the visit methods.
 */
package app.share

import android.os.Bundle

import androidx.collection.F_2
import androidx.collection.o_2
import androidx.compose.foundation.lazy.layout.z_2
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.InspectableValue

import app.dispatch.MultiLambda
import app.storage.CameraUpdateWrapper

import com.facebook.share.model.ShareModelBuilder
import com.google.android.gms.internal.ads.zb
import com.google.common.util.concurrent.ListenableFuture

import io.ktor.util.StringValues
import io.ktor.util.StringValuesBuilder
import io.ktor.util.d_2

import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import java.util.Collections
import java.util.HashSet
import java.util.TreeMap

import kotlin.collections.ArrayDeque

import org.java_websocket.handshake.HandshakeBuilder

abstract class HeadersBuilder : ShareModelBuilder, InspectableValue, StringValuesBuilder, HandshakeBuilder {
    val data: Any

    constructor(cloneable: Function1<*, *>) : super() {
        data = cloneable
    }

    // The variant code picks the backing store.
    constructor(c: Int) : super() {
        // For example, c = 7 gives a TreeMap using String.CASE_INSENSITIVE_ORDER, so e("Host") and
        // e("host") reach the same entry; 0, 2 and any unlisted code fall to else and get a
        // Bundle.
        this.data = when (c) {
            1 -> {
                val emptyMap = o_2.a
                (F_2())
            }
            3 -> {
                (HashSet<Type>())
            }
            4 -> {
                (d_2())
            }
            5 -> {
                (CameraUpdateWrapper(this, 0))
            }
            6 -> {
                (ArrayDeque<Any>())
            }
            7 -> {
                (TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER))
            }
            else -> {
                (Bundle())
            }
        }
    }

    fun toFuture(): ListenableFuture<*>
        = zb.a.x0((data as CameraUpdateWrapper))

    override fun a(): Boolean
        = true

    override fun b(str: String): List<String>?
        = (data as Map<String, List<String>>)[str]

    override fun clear()
        = (data as MutableMap<*, *>).clear()

    override fun contains(str: String): Boolean
        = (data as Map<String, List<String>>).containsKey(str)

    override fun e(str: String): Boolean
        = (data as TreeMap<String, String>).containsKey(str)

    override fun entries(): Set<Map.Entry<String, List<String>>>
        = Collections.unmodifiableSet((data as MutableMap<String, MutableList<String>>).entries)

    /**
     * The list is fetched or created before any value is checked, so a rejected value still leaves
     * an empty entry for str. All values are checked before any is added, so one rejection adds
     * none of them.
     */
    override fun f(str: String, value: Iterable<String>) {
        val values: MutableList<String> = getOrCreateList(str)
        for (item_name in value) {
            validateValue(item_name)
        }
        values.addAll(value)
    }

    override fun g(str: String, value: String) {
        validateValue(value)
        this.getOrCreateList(str).add(value)
    }

    /**
     * An absent name gives an empty string, the same as a stored empty value; e tells the two
     * cases apart.
     */
    override fun h(name: String): String
        = (data as TreeMap<String, String>).get(name) ?: ""

    fun appendAll(stringValues: StringValues) {
        stringValues.c(MultiLambda(this, 15));
    }

    override fun isEmpty()
        = (data as MutableMap<String, MutableList<String>>).isEmpty()

    /**
     * onMissingName runs before the put, so the hook sees the map still without name, and it fires
     * just once per new name.
     */
    fun getOrCreateList(name: String): MutableList<String> {
        val mutableList = (data as MutableMap<String, MutableList<String>>).get(name)
        if (mutableList != null) {
            return mutableList;
        }
        else {
            val newList: MutableList<String> = mutableListOf()
            onMissingName(name);
            (data as MutableMap<String, MutableList<String>>).put(name, newList);
            return newList;
        }
    }

    fun getFirstValue(name: String): String? {
        return b(name) ?.firstOrNull()
    }

    /**
     * A non-null list from cache.b(index) is returned without measuring. Otherwise each measurable
     * from scope.c(index) is measured in order with R(constraints), and the list is passed to
     * cache.h under index. The key is index alone, not constraints.
     */
    fun measureCached(scope: z_2, index: Int, constraints: Long): List<Placeable> {
        val cache = data as F_2
        val cached = cache.b(index) as List<Placeable>?

        if (cached != null)
            return cached
        else {
            val measurable_list: List<Measurable> = scope.c((index))
            val placeable_list: MutableList<Placeable> = mutableListOf()

            for (index_2 in 0..<measurable_list.size) {
                placeable_list.add(measurable_list.get(index_2).R(constraints))
            }

            cache.h((index), placeable_list)
            return placeable_list
        }
    }

    /**
     * These are no-op hooks for subclasses. validateValue runs on each value before f, g or set
     * stores it, so throwing from it rejects the value.
     */
    open fun onMissingName(name: String) {}

    open fun validateValue(value: String) {}

    /**
     * Needs the code-3 set. Nulls are skipped, and so are types already in the set, including one
     * whose visit is still running, so a re-entrant call for the same type stops the recursion. If
     * a visit throws, or the AssertionError for an unknown Type is raised, the type is removed
     * before rethrowing so a later call can retry it.
     */
    open fun visitTypes(vararg types: Type?) {
        val visitedTypes = this.data as HashSet<Type>

        types.forEach { type ->
            type ?.run {
                if (visitedTypes.add(type)) {
                    try {
                        when (type) {
                            is TypeVariable<*> -> visitTypeVariable(type)
                            is WildcardType -> visitWildcard(type)
                            is ParameterizedType -> visitParameterized(type)
                            is Class<*> -> visitClass(type)
                            is GenericArrayType -> visitGenericArray(type)
                            else -> throw AssertionError("Unknown type: $type")
                        }
                    } catch (e: Throwable) {
                        visitedTypes.remove(type)
                        throw e
                    }
                }
            }
        }
    }

    abstract fun visitTypeVariable(typeVariable: TypeVariable<*>);
    abstract fun visitWildcard(wildcard: WildcardType);
    open fun visitClass(klass: Class<*>) {}
    open fun visitGenericArray(genericArray: GenericArrayType) {}
    open fun visitParameterized(parameterized: ParameterizedType) {}
    abstract fun finish();

    fun setRaw(name: String, value: String) {
        (data as TreeMap<String, String>).put(name, value)
    }

    /**
     * Clears and refills the existing list instead of replacing it. So ["a", "b"] becomes ["x"]
     * after set(name, "x"), and a list obtained earlier sees that change.
     */
    operator fun set(name: String, value: String) {
        validateValue(value);

        val values = this.getOrCreateList(name)
        values.clear()
        values.add(value)
    }

    override fun names(): Set<String>
        = (data.let { it as Map<String, *> }).keys
}
