/*
 * Holds one value in `state`, and each group of members casts it to a different type: a Stack for
 * rope balancing, an Application for file storage, a coil image loader for memory-cache keys and
 * lookups, a remote config object for booleans and a field setter for the AssignableField members.
 * The int constructor picks the value: an access-ordered map, a configured remote config, an
 * SDK-dependent wrapper of this instance, or an empty Stack for any other kind. Callers must use
 * only the members that match how the instance was built, or the cast throws. The companion
 * functions ignore `state`: one turns a memory-cache hit into a success result, the other starts
 * ad query generation.
 */
package app.storage

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import coil.EventListener
import coil.decode.DataSource
import coil.intercept.Interceptor
import coil.key.Keyer
import coil.size.Scale
import com.google.android.gms.ads.AdFormat
import com.google.android.gms.internal.ads.C6_2
import com.google.android.gms.internal.ads.Y9
import com.google.android.gms.internal.ads.Z6
import com.solnedex.jalvirix.shared.StorageManager
import io.sentry.android.core.S_2
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.Arrays
import java.util.LinkedHashMap
import java.util.Stack
import kotlin.reflect.jvm.internal.impl.protobuf.ByteString
import kotlin.reflect.jvm.internal.impl.protobuf.k_2
import kotlinx.datetime.internal.format.parser.AssignableField
import kotlinx.serialization.json.internal.InternalJsonReader
import org.json.JSONException

// Wraps a single value in `state`; which members apply depends on the
// constructor that created the instance.
open class AppDataStore(
    @JvmField var state: Any?
) : AssignableField<Any?, Any?>, InternalJsonReader, StorageManager {

    /**
     * Leaves state null, so every member that casts state fails until the public field is
     * assigned.
     */
    constructor() : this(null)

    // Creates the wrapped value for the given kind
    constructor(kind: Int) : this(null) {
        when (kind) {
            // With access order true, iteration runs from least to most recently accessed entry.
            5 -> state = LinkedHashMap<Any?, Any?>(0, 0.75f, true)
            8 -> {
                val remoteConfig = (D3.g.d().c(V3.i_2::class.java) as V3.i_2).c()
                state = remoteConfig
                val builder = V3.e_2()
                // The builder's value is copied into a second settings object, which is passed
                // with the config and its b field to a_2.i.
                builder.a = 10L
                val settings = V3.e_2()
                settings.a = builder.a
                a.a_2.i(remoteConfig.b, V3.a_2(0, remoteConfig, settings))
            }
            // SDK 26 and above gets j_2, older releases get i_2, and both wrap this instance.
            9 -> state = if (Build.VERSION.SDK_INT >= 26) u0.j_2(this) else u0.i_2(this)
            else -> state = Stack<Any?>()
        }
    }

    // AssignableField#trySetWithoutReassigning
    override fun trySetWithoutReassigning(obj: Any?, arg: Any?): Any? {
        val key = arg as String
        val fieldSetter = state as kotlinx.datetime.internal.format.l_2
        val descriptor = fieldSetter.a
        val names = fieldSetter.b
        // The key's position in names plus the offset descriptor.b is passed to r; a null result
        // returns null. Example: names ["AM","PM"] with b = 1 and key "PM" passes 2; if r returns
        // 1, the method returns names[0], "AM".
        val numericId = descriptor.a.r(obj, names.indexOf(key) + descriptor.b) as Int? ?: return null
        return names[numericId - descriptor.b] as String
    }

    // AssignableField#name
    override val name: String
        get() = (state as kotlinx.datetime.internal.format.l_2).c

    // StorageManager#saveValue
    override fun saveValue(value: Any?, key: String) {
        // Every exception, including a failed cast, is printed and swallowed, so the caller cannot
        // tell a failed save from a successful one.
        try {
            val app = state as Application
            // MODE_PRIVATE replaces any existing file named by key, and writeObject needs a
            // Serializable value.
            val openOutput: FileOutputStream = app.applicationContext.openFileOutput(key, Context.MODE_PRIVATE)
            try {
                val writer = ObjectOutputStream(openOutput)
                writer.writeObject(value)
                writer.close()
            } finally {
                // Closes the file stream even when writeObject throws; on success writer.close has
                // already closed it, and closing twice has no effect.
                openOutput.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // StorageManager#loadValue
    override fun loadValue(key: String): Any? {
        val app = state as Application
        val ctx = app.applicationContext
        var input: FileInputStream? = null
        // The file is opened only when key appears in fileList, so a missing key returns null
        // instead of throwing FileNotFoundException.
        for (file in ctx.fileList()) {
            if (key == file) {
                input = ctx.openFileInput(key)
                break
            }
        }
        if (input == null) return null
        // Any read or deserialization failure returns null, so corrupt data looks the same as a
        // missing key.
        return try {
            ObjectInputStream(input).use { reader -> reader.readObject() }
        } catch (e: Exception) {
            null
        } finally {
            input.close()
        }
    }

    // Stub callbacks for the provider wrapper created for kind 9
    fun getHostViewAt(index: Int): u0.h_2? = null

    fun getHostView(id: Int): u0.h_2? = null

    fun onReceiveEvent(eventType: Int, child: u0.h_2?, fromPath: String?, args: Bundle?) { }

    /**
     * No extra command is handled, so this always reports false.
     */
    fun onExtraCommand(code: Int, fromLayer: Int, fromPath: Bundle?): Boolean = false

    // Returns the memory cache value when its bitmap config and size suit the request
    fun readMemoryCache(
        request: coil.request.h_2,
        cacheKey: n1.a_2,
        size: coil.size.f_2,
        scale: Scale
    ): n1.b_2? {
        // Stays null unless a size check below finds the bitmap fits; true then overrides the
        // multiplier test at the end.
        var suppressIfFits: Boolean? = null
        if (!request.n.readEnabled) return null
        // A loader without a memory cache, or a key with no entry, gives no hit.
        val cached = (state as coil.g).e()?.get(cacheKey) ?: return null
        val bitmap = cached.a
        val config = bitmap.getConfig()
        // A bitmap with a null config is checked as ARGB_8888.
        val configIsValid = com.google.common.reflect.x_2.a0(request, config ?: Bitmap.Config.ARGB_8888)
        if (!configIsValid) return null
        val isSampled = (cached.b["coil#is_sampled"] as? Boolean) ?: false
        // For the size constant f_2.c, only a bitmap that was not sampled counts as a match.
        val sizeMatches = if (size == coil.size.f_2.c) {
            !isSampled
        } else {
            // buildCacheKey stores this entry only when transformations exist, and then the sizes
            // must match as strings exactly.
            val requestedTransformationSize = cacheKey.c["coil#transformation_size"] as String?
            if (requestedTransformationSize != null) {
                requestedTransformationSize == size.toString()
            } else {
                val originalWidth = bitmap.getWidth()
                val originalHeight = bitmap.getHeight()
                val targetWidth = (size.a as? coil.size.a_2)?.g ?: Integer.MAX_VALUE
                val targetHeight = (size.b as? coil.size.a_2)?.g ?: Integer.MAX_VALUE
                val multiplier = W2.f_2.g(originalWidth, originalHeight, targetWidth, targetHeight, scale)
                if (coil.util.e_2.a(request)) {
                    // The multiplier is capped at 1, and one scaled side within 1 px of its target
                    // is enough. Example: a 200x100 bitmap, target width 100 and multiplier 0.5
                    // give |100 - 100| = 0, so it fits.
                    val multiplierAtMost1 = if (multiplier > 1.0) 1.0 else multiplier
                    if (Math.abs(targetWidth - originalWidth * multiplierAtMost1) <= 1.0 ||
                        Math.abs(targetHeight - multiplierAtMost1 * originalHeight) <= 1.0
                    ) {
                        suppressIfFits = true
                    }
                } else {
                    // Here both sides must be within 1 px, but a side whose target is MIN_VALUE or
                    // MAX_VALUE is not checked. Example: bitmap width 100 fits target 101 but not
                    // target 103.
                    if (targetWidth != Integer.MIN_VALUE && targetWidth != Integer.MAX_VALUE &&
                        Math.abs(targetWidth - originalWidth) > 1
                    ) {
                        // condition fails - both width and height must fit
                    } else if (targetHeight != Integer.MIN_VALUE && targetHeight != Integer.MAX_VALUE &&
                        Math.abs(targetHeight - originalHeight) > 1
                    ) {
                        // condition fails
                    } else {
                        suppressIfFits = true
                    }
                }
                // Without a fit, a hit needs a multiplier of exactly 1 or e_2.a(request) true, and
                // it is rejected when the multiplier is above 1 and the bitmap was sampled.
                suppressIfFits ?: ((multiplier == 1.0 || coil.util.e_2.a(request)) && (!(multiplier > 1.0) || !isSampled))
            }
        }
        return if (sizeMatches) cached else null
    }

    // Reads a boolean remote config value, falling back to the defaults
    fun getBoolean(str: String): Boolean {
        val d = state as V3.d_2
        val kMaxFalsePattern = W3.g.f
        val kMaxTruePattern = W3.g.e
        val source = d.f
        val info = W3.g.c(source.c)
        val maybeGet = info?.b
        // A missing key raises JSONException, which falls through to the defaults.
        val valuePrimary = try { maybeGet?.getString(str) } catch (e: JSONException) { null }
        if (valuePrimary != null) {
            // The true pattern is tested before the false pattern, and a match in the primary
            // source is recorded through source.b with the key.
            if (kMaxTruePattern.matcher(valuePrimary).matches()) {
                source.b(str, W3.g.c(source.c))
                return true
            }
            if (kMaxFalsePattern.matcher(valuePrimary).matches()) {
                source.b(str, W3.g.c(source.c))
                return false
            }
        }
        // Defaults are read only when the primary value is missing or matches neither pattern, and
        // nothing is recorded for them.
        val defaultsInfo = W3.g.c(source.d)
        val defaultsValue = defaultsInfo?.b?.let {
            try { it.getString(str) } catch (e: JSONException) { null }
        }
        if (defaultsValue != null) {
            if (kMaxTruePattern.matcher(defaultsValue).matches()) return true
            if (kMaxFalsePattern.matcher(defaultsValue).matches()) return false
        }
        // False is also returned when neither source has a usable value, so false does not prove
        // the key exists.
        S_2.k("FirebaseRemoteConfig", "No value of type 'Boolean' exists for parameter key '$str'.")
        return false
    }

    // Builds the memory cache key for the request's data
    fun buildCacheKey(
        request: coil.request.h_2,
        data: Any,
        options: coil.request.k_2,
        listener: EventListener
    ): n1.a_2? {
        val imageLoader = state as coil.g
        val transformations = request.f

        // Try to find a keyer for this data type
        val registry = imageLoader.i
        var typeKey: String? = null
        var postTypeKey: String? = null
        // The first keyer whose class accepts data and returns a non-null key wins; a keyer
        // returning null does not stop the search.
        for ((keyer, typeClass) in registry.c) {
            if (typeClass.isAssignableFrom(data.javaClass)) {
                postTypeKey = (keyer as Keyer<Any>).key(data, options)
                if (postTypeKey != null) break
            }
        }
        typeKey = postTypeKey

        // With no key, the request has no memory-cache key.
        if (typeKey == null) return null

        val parameters = request.x
        val extras = if (parameters.a.isEmpty()) {
            emptyMap<String, String>()
        } else {
            val map = LinkedHashMap<String, String>()
            val iterator = parameters.a.entries.iterator()
            if (iterator.hasNext()) {
                iterator.next()
                throw ClassCastException()
            }
            map
        }

        return when {
            // Without transformations or extras, the key carries an empty extras map.
            transformations.isEmpty() && extras.isEmpty() -> n1.a_2(typeKey, emptyMap())
            else -> {
                val modifiedExtras = extras.toMutableMap()
                if (transformations.isNotEmpty()) {
                    // Each transformation's cacheKey goes under an entry built by a_2.r from its
                    // index and the prefix, so order changes the key.
                    for ((index, value) in transformations.withIndex()) {
                        modifiedExtras[androidx.privacysandbox.ads.adservices.java.internal.a_2.r(index, "coil#transformation_")] =
                            value.cacheKey
                    }
                    // The size is stored only alongside transformations, and readMemoryCache then
                    // compares it with the requested size.
                    modifiedExtras["coil#transformation_size"] = options.c.toString()
                }
                n1.a_2(typeKey, modifiedExtras)
            }
        }
    }

    // Pushes a piece onto the stack of partial ropes, merging smaller entries to keep the rope balanced
    fun appendBalanced(string: ByteString) {
        // A piece for which g() is true is treated as a leaf; any other piece must be a k_2 rope
        // and is split below.
        if (string.g()) {
            // Insert the piece directly
            val length = string.size()
            val minLengthIndex = Arrays.binarySearch(k_2.w, length).let {
                // A negative result becomes insertion point minus one, the index of the last table
                // entry not above length. Example: a result of -4 gives insertion point 3 and
                // index 2.
                if (it < 0) -(it + 1) - 1 else it
            }
            val minLengthForNewLeaf = k_2.w[minLengthIndex + 1]
            val partialTrees = state as Stack<ByteString>

            // Hoist up nodes into the current tree
            if (!partialTrees.isEmpty() && partialTrees.peek().size() < minLengthForNewLeaf) {
                val maxHeightForMergedLeaf = k_2.w[minLengthIndex]
                var accumulated = partialTrees.pop()

                // Each popped entry goes on the left, because it was pushed earlier, which keeps
                // byte order.
                while (!partialTrees.isEmpty() && partialTrees.peek().size() < maxHeightForMergedLeaf) {
                    val newTree = partialTrees.pop()
                    accumulated = k_2(newTree, accumulated)
                }
                var rope = k_2(accumulated, string)

                // Fill in the tree upward
                while (!partialTrees.isEmpty()) {
                    // Smaller entries keep merging on the left until the top's size reaches the
                    // table entry above the rope's index.
                    val newTreeHeight = partialTrees.peek().size()
                    val binaryHeight = k_2.w.binarySearch(rope.c)
                    val l1h = if (binaryHeight < 0) -(binaryHeight + 1) - 1 else binaryHeight
                    val l1hPlus1 = l1h + 1
                    val currentSize = k_2.w[l1hPlus1]
                    if (newTreeHeight >= currentSize) break
                    val bigger = partialTrees.pop()
                    rope = k_2(bigger, rope)
                }
                partialTrees.push(rope)
                return
            }

            // Good enough to just push the leaf
            partialTrees.push(string)
            return
        }
        // Any other ByteString type is rejected with its class name in the message.
        if (string !is k_2) {
            val cls = string.javaClass.toString()
            throw IllegalArgumentException(
                androidx.privacysandbox.ads.adservices.java.internal.a_2.w(
                    StringBuilder(cls.length + 49), "Has a new type of ByteString been created? Found ", cls
                )
            )
        }
        val rope = string as k_2
        // Appending the left half before the right half preserves the byte order.
        appendBalanced(rope.d)
        appendBalanced(rope.f)
    }

    companion object {
        // Builds a success result from a memory cache hit
        @JvmStatic
        fun createSuccessResult(
            interceptor: Interceptor.Chain,
            request: coil.request.h_2,
            cacheKey: n1.a_2,
            cacheValue: n1.b_2
        ): coil.request.n_2 {
            // The cached bitmap is wrapped using the resources of the request's context.
            val drawable = BitmapDrawable(request.a.resources, cacheValue.a)
            val dataSource = DataSource.MEMORY_CACHE
            val diskCacheKey = cacheValue.b["coil#disk_cache_key"] as? String
            // A missing disk key gives null and a missing sampled flag gives false.
            val isSampled = (cacheValue.b["coil#is_sampled"] as? Boolean) ?: false
            // The placeholder flag is true only for a c_2 chain whose g is set.
            val isPlaceholderCached = interceptor is coil.intercept.c_2 && interceptor.g
            return coil.request.n_2(drawable, request, dataSource, cacheKey, diskCacheKey, isSampled, isPlaceholderCached)
        }

        // Generates the ad query info, on a background executor when the flags allow it
        @JvmStatic
        fun loadAd(
            context: Context,
            format: AdFormat,
            request: c2.d_2,
            callback: r2.a_2
        ) {
            C6_2.a(context)
            // The executor path needs both flags true; otherwise control reaches the direct call
            // below.
            if (Z6.j.o() as Boolean) {
                if (i2.q_2.d.c.a(C6_2.za) as Boolean) {
                    com.google.android.gms.ads.internal.util.client.b_2.b.execute(
                        androidx.appcompat.view.menu.h_2(context, format, request, callback, 10, false)
                    )
                    return
                }
            }
            // Here the query is generated on the calling thread with request.a, and the callback
            // is passed to o.
            Y9(context, 0, format, request.a).o(callback)
        }
    }

}
