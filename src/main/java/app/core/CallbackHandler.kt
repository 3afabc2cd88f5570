package app.core

import A2.v_2

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Region
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.RemoteException
import android.text.TextUtils
import android.widget.TextView

import androidx.activity.o_2
import androidx.collection.I_2
import androidx.collection.s_2
import androidx.compose.animation.core.Animations
import androidx.compose.animation.core.FloatAnimationSpec
import androidx.compose.animation.core.t_2
import androidx.compose.ui.semantics.SemanticsRegion
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider
import androidx.core.view.ActionProvider.VisibilityListener

import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.facebook.share.model.ShareModelBuilder
import com.facebook.u_2
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.internal.ICancelToken
import com.google.android.gms.internal.ads.C6_2
import com.google.android.gms.internal.ads.kq
import com.google.android.gms.internal.ads.z6
import com.google.android.gms.internal.ads.zzfwq
import com.google.android.gms.internal.fido.N_2
import com.google.android.gms.internal.fido.O_2
import com.google.android.gms.maps.GoogleMap.OnMarkerDragListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnTokenCanceledListener
import com.google.android.material.resources.CancelableFontCallback.ApplyFont
import com.google.android.material.shape.ShapeAppearancePathProvider.PathListener
import com.google.firebase.database.core.C
import com.google.firebase.database.core.SyncTree.ListenProvider
import com.google.firebase.database.core.x_2

import ads.i0_2
import ads.q_2

import java.util.concurrent.locks.ReentrantLock

import kotlinx.coroutines.channels.ProducerScope

import org.json.JSONException
import org.jsoup.nodes.n_2
import org.jsoup.nodes.p_2
import org.jsoup.select.NodeVisitor

class CallbackHandler : RemoteCall,
    ShareModelBuilder,
    OnCompleteListener<Void?>,
    VisibilityListener,
    Animations,
    SemanticsRegion,
    InstallReferrerStateListener,
    zzfwq,
    OnTokenCanceledListener,
    ApplyFont,
    ListenProvider,
    OnMarkerDragListener,
    CustomEventBannerListener,
    NodeVisitor,
    PopupPositionProvider,
    PathListener {

    // Selects which of the callback roles this instance plays
    @JvmField
    val kind: Int

    // The object the selected role works on
    @JvmField
    var target: Any? = null

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(api: com.google.android.gms.common.api.e_2, callback: C2.a_2, kind: Int) {
        this.kind = kind
        target = callback
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(context: Context, kind: Int) {
        this.kind = kind
        when (kind) {
            20 -> {
                target = context
            }

            else -> {
                val storage = b_2.a(context)
                target = storage
                storage.b()
                val accountId = storage.d("defaultGoogleSignInAccount")
                if (!TextUtils.isEmpty(accountId)) {
                    // Options are stored under a key built from the default account id, so they
                    // are looked up only when that id is non-empty.
                    val options = storage.d(b_2.f("googleSignInOptions", accountId))
                    if (options != null) {
                        try {
                            // Malformed stored options are ignored so that construction still
                            // completes.
                            GoogleSignInOptions.g(options)
                        } catch (e: JSONException) {
                        }
                    }
                }
            }
        }
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            12 -> {
                val builder = i0_2()
                target = builder
                // The builder starts out holding this entry, and addNetworkExtras removes it only
                // when the bundle sets _emulatorLiveAds.
                builder.d.add("B3EEABB8EE11C2BE770B684D95219ECB")
            }

            else -> target = Region()
        }
    }

    constructor(referrerClient: com.android.installreferrer.api.b_2, tag: kotlin.reflect.jvm.internal.impl.builtins.c_2) {
        kind = 14
        target = referrerClient
    }

    constructor(view: TextView) {
        kind = 1
        target = D0.h_2(view)
    }

    constructor(request: coil.request.l_2) {
        kind = 13
        // toMutableMap makes a new map, so later edits do not change request.a.
        target = request.a.toMutableMap()
    }

    // Copies the given values into a new long list
    constructor(values: LongArray?) {
        kind = 9
        val list: s_2
        if (values != null) {
            // The values are copied, so later changes to the caller's array do not reach the list.
            val copy = values.copyOf(values.size)
            list = I_2(copy.size)
            val size = list.b
            if (size < 0) {
                o.a_2.d("")
                throw NullPointerException()
            }
            if (copy.size != 0) {
                val required = copy.size + size
                val content = list.a
                if (content.size < required) {
                    // Capacity grows to the larger of the needed size and 1.5 times the current
                    // capacity. For example, capacity 16 and required 20 give max(20, 24) = 24.
                    list.a = content.copyOf(Math.max(required, content.size * 3 / 2))
                }
                val grown = list.a
                val currentSize = list.b
                // Any elements after the insertion point move up first, so copying the new values
                // in cannot overwrite them.
                if (size != currentSize) {
                    grown.copyInto(grown, copy.size + size, size, currentSize)
                }
                copy.copyInto(grown, size, 0, copy.size)
                list.b += copy.size
            }
        } else {
            // A null array gives an empty list with room for 16 values.
            list = I_2(16)
        }
        target = list
    }

    constructor(dampingRatio: Float, stiffness: Float) {
        kind = 7
        // The spring is built with 0.01 as its third argument.
        target = t_2(dampingRatio, stiffness, 0.01f)
    }

    override fun A(node: n_2, depth: Int) {
        val builder = target as StringBuilder
        if (node is org.jsoup.nodes.i_2 && node.d.d && node.q() is p_2 && !p_2.F(builder)) {
            builder.append(' ')
        }
    }

    override fun L(node: n_2, depth: Int) {
        val builder = target as StringBuilder
        if (node is p_2) {
            org.jsoup.nodes.i_2.E(builder, node)
            return
        }
        if (node is org.jsoup.nodes.i_2) {
            if (builder.length > 0) {
                val tag = node.d
                // When the builder is non-empty, a space follows any tag with d set and any br
                // tag, unless p_2.F(builder) holds.
                if ((tag.d || tag.a_3 == "br") && !p_2.F(builder)) {
                    builder.append(' ')
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun a(marker: X2.n_2) {
        (target as ProducerScope<Any?>).e(com.google.maps.android.ktx.f_2(marker))
    }

    override fun accept(x: Any?, y: Any?) {
        when (kind) {
            2 -> {
                val client = x as N_2
                val source = y as com.google.android.gms.tasks.d_2
                val callback = L2.b_2(source)
                val service = client.v() as O_2
                val options = target as com.google.android.gms.fido.fido2.api.common.c_2
                // Fields are written in the order the service reads them: interface token,
                // callback binder, 1 to mark the options as present, then the options.
                val data = Parcel.obtain()
                data.writeInterfaceToken(service.c)
                data.writeStrongBinder(callback)
                data.writeInt(1)
                options.writeToParcel(data, 0)
                val reply = Parcel.obtain()
                try {
                    service.a.transact(1, data, reply, 0)
                    // readException rethrows any error the remote side reported.
                    reply.readException()
                } finally {
                    // Both parcels are recycled even when transact or readException throws.
                    data.recycle()
                    reply.recycle()
                }
            }

            else -> {
                val client = x as P2.g
                val source = y as com.google.android.gms.tasks.d_2
                val callback = P2.d_2(source)
                val service = client.v() as P2.p_2
                val request = target as com.google.android.gms.auth.api.identity.f_2
                val data = service.e()
                data.writeStrongBinder(callback)
                P2.k_2.c(data, request)
                service.d0(data, 1)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun b(anchorBounds: g0.j_2, windowSize: Long, direction: LayoutDirection, contentSize: Long): Long {
        // The offset, sizes and result each pack x in the high 32 bits and y in the low 32. Only x
        // is mirrored for right-to-left layouts, and y always passes true. The y half is masked
        // with 0xffffffff so a negative y cannot sign-extend over x. For example, x=10 and y=-4
        // give (10 shl 32) or 0xfffffffc.
        val offset = (target as () -> g0.i_2)().a
        return (r1.f_2.X(
            anchorBounds.a + (offset shr 32).toInt(),
            (contentSize shr 32).toInt(),
            (windowSize shr 32).toInt(),
            direction == LayoutDirection.Ltr
        ).toLong() shl 32) or (r1.f_2.X(
            anchorBounds.b + (offset and 0xffffffffL).toInt(),
            (contentSize and 0xffffffffL).toInt(),
            (windowSize and 0xffffffffL).toInt(),
            true
        ).toLong() and 0xffffffffL)
    }

    @Suppress("UNCHECKED_CAST")
    override fun c(marker: X2.n_2) {
        (target as ProducerScope<Any?>).e(com.google.maps.android.ktx.h_2(marker))
    }

    @Suppress("UNCHECKED_CAST")
    override fun d(marker: X2.n_2) {
        (target as ProducerScope<Any?>).e(com.google.maps.android.ktx.g(marker))
    }

    override fun e(event: kq) {
        val overlay = target as v_2
        val message = event.b
        val code = event.a
        if (!TextUtils.isEmpty(message)) {
            val setting: z6 = C6_2.Pa
            // The message is kept only while the setting reads false.
            if (!(q_2.d.c.a(setting) as Boolean)) {
                overlay.c = message
            }
        }
        when (code) {
            8152 -> overlay.c("onLMDOverlayOpened", HashMap<String, String>())
            8153 -> overlay.c("onLMDOverlayClicked", HashMap<String, String>())
            8155 -> overlay.c("onLMDOverlayClose", HashMap<String, String>())
            // 8157 clears the stored message, d, and the a flag.
            8157 -> {
                overlay.c = null
                overlay.d = null
                overlay.a = false
            }

            // These three codes share one failure callback, with the code passed as the "error"
            // parameter. Codes not listed here are ignored.
            8160, 8161, 8162 -> {
                val params = HashMap<String, String>()
                params.put("error", code.toString())
                overlay.c("onLMDOverlayFailedToOpen", params)
            }
        }
    }

    fun addNetworkExtras(bundle: Bundle) {
        val builder = target as i0_2
        builder.b.putBundle(AdMobAdapter::class.java.name, bundle)
        if (AdMobAdapter::class.java == AdMobAdapter::class.java && bundle.getBoolean("_emulatorLiveAds")) {
            builder.d.remove("B3EEABB8EE11C2BE770B684D95219ECB")
        }
    }

    override fun g(query: com.google.firebase.database.core.view.g) {
    }

    override fun get(index: Int): FloatAnimationSpec {
        // The index is ignored, so every index gets the same spring spec.
        return target as t_2
    }

    fun getBounds2(): g0.j_2 {
        val bounds = (target as Region).bounds
        return g0.j_2(
            bounds.left,
            bounds.top,
            bounds.right,
            bounds.bottom
        )
    }

    fun handleInstallReferrer(responseCode: Int) {
        if (!J1.a_2.b(this)) {
            val error: Throwable
            // Response code 0 is OK and 2 is feature-not-supported. Both set is_referrer_updated,
            // and any other code returns without setting it.
            if (responseCode == 0) {
                try {
                    val details: ReferrerDetails
                    try {
                        details = (target as com.android.installreferrer.api.b_2).a()
                    } catch (e: RemoteException) {
                        // If the details cannot be read, the method returns without setting
                        // is_referrer_updated.
                        return
                    }
                    val referrerUrl = details.a.getString("install_referrer")
                    // The referrer is stored only when it contains "fb" or "facebook", and the
                    // match is case-sensitive.
                    if (referrerUrl != null &&
                        (referrerUrl.contains("fb", false) || referrerUrl.contains("facebook", false))
                    ) {
                        u_2.a()
                            .getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                            .edit()
                            .putString("install_referrer", referrerUrl)
                            .apply()
                    }
                    u_2.a()
                        .getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                        .edit()
                        .putBoolean("is_referrer_updated", true)
                        .apply()
                    return
                } catch (th: Throwable) {
                    error = th
                }
            } else {
                if (responseCode != 2) {
                    return
                }
                try {
                    u_2.a()
                        .getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                        .edit()
                        .putBoolean("is_referrer_updated", true)
                        .apply()
                    return
                } catch (th: Throwable) {
                    error = th
                }
            }
            // Any other failure while writing preferences is passed to J1.a_2.a instead of being
            // thrown.
            J1.a_2.a(this, error)
        }
    }

    fun shareText(text: String) {
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, text)
            type = "text/plain"
        }

        val excludedComponentNames = ArrayList<ComponentName>()
        val context = target as Context
        val packageManager = context.packageManager

        val excludedPackages = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.queryIntentActivities(intent, o_2.d())
        } else {
            packageManager.queryIntentActivities(intent, 0)
        }.filter {
            it.activityInfo.packageName.contains("com.solnedex.jalvirix", false) ||
            it.activityInfo.packageName.contains("com.facebook.katana", false)
        }

        excludedPackages.forEach {
            excludedComponentNames.add(ComponentName(it.activityInfo.packageName, it.activityInfo.name))
        }

        val openInChooser = Intent.createChooser(intent, null)
        // The exclusion list is only attached on API 24 and later. Earlier versions show every
        // matching activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            openInChooser.putExtra(
                Intent.EXTRA_EXCLUDE_COMPONENTS,
                excludedComponentNames.toTypedArray()
            )
        }

        context.startActivity(openInChooser)
    }

    fun setBounds(bounds: g0.j_2) {
        (target as Region).set(bounds.a, bounds.b, bounds.c, bounds.d)
    }

    override fun m(query: com.google.firebase.database.core.view.g, tag: x_2, provider: C, listener: C) {
        (target as com.google.firebase.database.core.k_2).p(
            com.google.firebase.database.core.j_2(this, 0, query, listener)
        )
    }

    @Synchronized
    fun clearStorage() {
        val storage = target as b_2
        val reentrantLock: ReentrantLock = storage.a
        reentrantLock.lock()
        // The storage's own lock is held so that clearing cannot interleave with other holders of
        // that lock.
        try {
            storage.b.edit().clear().apply()
        } finally {
            reentrantLock.unlock()
        }
    }

    override fun onCanceled() {
        try {
            (target as ICancelToken).cancel()
        } catch (e: RemoteException) {
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onComplete(task: com.google.android.gms.tasks.c_2<Void?>) {
        val exception = task.h()
        // A failed task resumes the continuation with its exception. Otherwise it resumes with
        // task.i(), unless the task's d flag is set, in which case c(null) is called instead.
        if (exception == null) {
            if ((task as com.google.android.gms.tasks.n_2<Void?>).d) {
                (target as kotlinx.coroutines.j_2<Any?>).c(null)
                return
            }
            (target as kotlinx.coroutines.j_2<Any?>).resumeWith(Result.success(task.i()))
            return
        }
        (target as kotlinx.coroutines.j_2<Any?>).resumeWith(Result.failure(exception))
    }

    companion object {
        @JvmField
        var instance: CallbackHandler? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): CallbackHandler {
            // The application context is used so the shared instance never holds on to an
            // Activity.
            return getOrCreateInstance(context.applicationContext)
        }

        @JvmStatic
        @Synchronized
        fun getOrCreateInstance(context: Context): CallbackHandler {
            val current = instance
            if (current != null) {
                return current
            }
            val created = CallbackHandler(context, 0)
            instance = created
            return created
        }
    }
}
