/*
 * Packs many small callbacks into one function object: the kind chosen at construction picks a
 * branch in invoke, and first and second carry that branch's two captured values, cast back to the
 * types the branch expects. A caller builds it with a kind and two values and later calls it with
 * no arguments. Branches that produce a value return it directly, and the rest fall through to
 * Unit. Kinds not listed, including negatives, take the final branch. A pair of values that does
 * not fit its kind fails with a ClassCastException when invoked.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.dialog

import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.textclassifier.TextClassification

import androidx.collection.MutableScatterSet
import androidx.collection.ScatterSet
import androidx.compose.foundation.H_2
import androidx.compose.foundation.i_2
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolder
import androidx.compose.foundation.text.TextAnnotatorScope
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.o_2
import androidx.compose.runtime.r0_2
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.v0
import androidx.compose.runtime.w0_2
import androidx.compose.runtime.y0_2
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.P_2
import androidx.compose.ui.node.D_2
import androidx.compose.ui.node.j_2
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.unit.round
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation

import app.config.FeatureFlags
import app.dispatch.PlayerState
import app.lambdas.CallbackDispatcher
import app.journey.JourneyState
import app.journey.state.DefaultLocalProvider

import com.solnedex.jalvirix.core.models.Address
import com.solnedex.jalvirix.core.models.Line
import com.solnedex.jalvirix.core.models.Post
import com.solnedex.jalvirix.core.models.Step
import com.solnedex.jalvirix.core.models.User
import com.solnedex.jalvirix.modules.home.components.MenuBarItem
import com.solnedex.jalvirix.modules.home.components.navigation.NavController
import com.solnedex.jalvirix.modules.home.states.MenuDrawerContent
import com.solnedex.jalvirix.modules.home.views.account.screens.place.MenuBottomOption
import com.solnedex.jalvirix.modules.home.views.main.components.SuggestionOption
import com.solnedex.jalvirix.modules.home.views.post.states.PostFeedController
import com.solnedex.jalvirix.core.managers.auth.AuthState
import com.solnedex.jalvirix.modules.home.HomeStartupAction
import com.solnedex.jalvirix.modules.home.managers.place.Site
import com.solnedex.jalvirix.shared.actions.Ad

import android.util.Log

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import kotlinx.serialization.descriptors.SerialDescriptor

import kotlin.jvm.internal.Ref

/**
 * Zero-argument action that runs the closure selected by [kind] over the two
 * captured values [first] and [second].
 */
class DeferredAction(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : () -> Any? {

    /**
     * Fixes kind 14 for opening a link; the TextLinkScope argument is not kept, and only the range
     * and the handler are stored.
     */
    constructor(
        homeScreenState: TextLinkScope,
        scope: AnnotatedString.Range<*>,
        highlightState: UriHandler
    ) : this(14, scope, highlightState)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val loader = first as AdLoader
                val onLoaded = second as () -> Unit
                // Advances the ad index cyclically before notifying: with three ads, index 2
                // becomes 0. An empty ads list makes the modulo divide by zero and throw.
                loader.index = (loader.index + 1) % loader.ads.size
                onLoaded()
            }
            1 -> {
                // Kinds 1, 3, 27 and 28 share this shape: second is passed unchanged to the
                // callback held in first.
                val callback = first as (Step) -> Unit
                val ad = second as Step
                callback(ad)
            }
            2 -> {
                val exit = first as PlayerState
                val onStateChanged = second as () -> Unit
                // The player may be null; the pause is then skipped, but onStateChanged still
                // runs.
                exit.player?.pause()
                onStateChanged()
            }
            3 -> {
                val callback = first as (MenuBottomOption) -> Unit
                val option = second as MenuBottomOption
                callback(option)
            }
            4 -> {
                val line = first as Address
                val block = second as (Site) -> Unit
                val address = line.site
                // The block runs only for an address that has a site; otherwise nothing happens.
                if (address != null) block(address)
            }
            5 -> {
                val drawable = first as Ad
                val onClick = second as Context
                // Opens the ad's actionLink with a generic view intent, so the system picks the
                // app, and the given context starts it directly.
                val parse = Uri.parse(drawable.actionLink)
                onClick.startActivity(Intent("android.intent.action.VIEW", parse))
            }
            6 -> {
                val home = first as PostFeedController
                val scrap = second as Post
                // Replaces the feed state with a copy whose selectedPost is the given post,
                // leaving its other fields as they were.
                home.feedState.value = home.getFeedState().copy(selectedPost = scrap)
            }
            7 -> {
                val callback = first as CallbackDispatcher
                val text = second as FirebaseRemoteConfig
                // Reads each flag from remote config by its key and hands the assembled
                // FeatureFlags to the dispatcher in one call.
                callback.invoke(
                    FeatureFlags(
                        facebookAuthEnabled = text.getBoolean("facebook_auth_enabled"),
                        googleAuthEnabled = text.getBoolean("google_auth_enabled"),
                        bootAdEnabled = text.getBoolean("boot_ad_enabled"),
                        mainAdEnabled = text.getBoolean("main_ad_enabled"),
                        searchAdEnabled = text.getBoolean("search_ad_enabled"),
                        alarmEnabled = text.getBoolean("alarm_enabled"),
                        routeSuggestionEnabled = text.getBoolean("route_suggestion_enabled")
                    )
                )
            }
            8 -> {
                val data = first as i_2
                val constraints = second as D_2
                // The result is written back onto data itself, so this branch returns nothing of
                // its own.
                data.W = data.R.a(constraints.d(), constraints.layoutDirection, constraints)
            }
            9 -> {
                val owner = first as Ref.ObjectRef<Any?>
                val scope = second as H_2
                // The result goes into the shared Ref's element, which the caller reads after
                // invoke returns.
                owner.element = j_2.e(scope, P_2.a)
            }
            10 -> {
                val track = first as State<*>
                val value = second as LazyGridState
                // Rebuilds the item provider from the current interval content and the scroll
                // position's nearest range, so keys are indexed only within that range.
                val start = track.value as androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
                val range = value.scrollPosition.nearestRangeState.value as IntRange
                val indexMap = androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap(range, start)
                return androidx.compose.foundation.lazy.grid.LazyGridItemProviderImpl(value, start, indexMap)
            }
            11 -> {
                val provider = first as SaveableStateRegistry
                val holder = second as SaveableStateHolder
                // Wraps the given registry and holder, starting with an empty map as its restored
                // values.
                return LazySaveableStateHolder(provider, emptyMap(), holder)
            }
            12 -> {
                val value = first as androidx.compose.ui.text.input.TextFieldValue
                val oldValue = second as MutableState<androidx.compose.ui.text.input.TextFieldValue>
                // Writes only when selection or composition differ, so an equal value causes no state write.
                if (value.selection != oldValue.value.selection || value.composition != oldValue.value.composition) {
                    oldValue.value = value
                }
            }
            13 -> {
                val linkState = first as TextLinkScope?
                var text = second as AnnotatedString?
                if (linkState != null) {
                    // Each annotator runs in list order over one shared builder, so later ones see
                    // earlier changes; with none, the current text is kept as is.
                    val updaters = linkState.annotators
                    val updated = if (updaters.isEmpty()) {
                        linkState.text
                    } else {
                        val builder = TextAnnotatorScope(linkState.text)
                        for (i in 0 until updaters.size) {
                            (updaters[i] as (TextAnnotatorScope) -> Unit).invoke(builder)
                        }
                        builder.styledText
                    }
                    linkState.text = updated
                    // The stored text is updated in every case, but the returned value only
                    // switches to it when non-null; otherwise the passed-in second comes back,
                    // possibly null.
                    if (updated != null) {
                        text = updated
                    }
                }
                return text
            }
            14 -> {
                val scope = first as AnnotatedString.Range<*>
                val handler = second as UriHandler
                // The range's item must be a LinkAnnotation, or the cast throws.
                val link = scope.item as LinkAnnotation
                // Only Url links reach the handler; Clickable links do nothing.
                when (link) {
                    is LinkAnnotation.Url -> try {
                        handler.openUri(link.url)
                    } catch (e: IllegalArgumentException) {
                        // a URI the handler rejects is ignored
                    }
                    is LinkAnnotation.Clickable -> {}
                }
            }
            15 -> {
                // Stores whatever block returns in the Ref so the caller can read it afterward.
                val homeListScrollContent = first as Ref.ObjectRef<Any?>
                val block = second as () -> Any?
                homeListScrollContent.element = block()
            }
            16 -> {
                val flag = first as TextContextMenuDataProvider
                // Calls the supplier for the current coordinates, asks the provider for a position
                // in them and rounds it to an integer offset.
                return flag.position((second as () -> Any?).invoke() as LayoutCoordinates).round()
            }
            17 -> {
                // The component is treated as a menu item and its onClick receives the session; a
                // component that is not an item fails the cast.
                val flag = first as androidx.compose.foundation.text.contextmenu.data.TextContextMenuComponent
                val menuItems = second as TextContextMenuSession
                (flag as androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem).onClick.invoke(menuItems)
            }
            18 -> {
                val bannerContent = first as Context
                val resetState = second as TextClassification
                val str = resetState.text
                // The request code is the hash of the classified text, so the same text always
                // reuses one request code.
                val pending = PendingIntent.getActivity(
                    bannerContent,
                    str.hashCode(),
                    resetState.intent,
                    201326592
                )
                // From API 34 the send passes options allowing a background activity start, and a
                // cancelled intent is only logged; below 34 the plain send has no catch, so
                // CanceledException reaches the caller.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        pending.send(
                            ActivityOptions
                                .makeBasic().setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED)
                                .toBundle()
                        )
                    } catch (e: PendingIntent.CanceledException) {
                        Log.e(
                            "TextClassification",
                            "error sending pendingIntent: $pending error: $e"
                        )
                    }
                } else {
                    pending.send()
                }
            }
            19 -> {
                val launcher: ScatterSet<*> = first as MutableScatterSet<*>
                val mainContent = second as ControlledComposition
                val set = launcher.elements
                val destinations = launcher.metadata
                // Each metadata long covers eight slots, one byte each; lastGroup is size minus
                // two, so the final long is never scanned as a group, and with one long or none
                // the loop is skipped.
                val lastGroup = destinations.size - 2
                // Passes every element stored in an occupied slot of the set to mainContent
                if (lastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var word = destinations[group]
                        // When this mask test fails, the whole group is passed over without
                        // reading its bytes.
                        if ((((word.inv() shl 7) and word) and -9187201950435737472L) != -9187201950435737472L) {
                            // Full groups scan eight slots and the last group scans seven: below
                            // lastGroup the difference is negative, its inverse non-negative,
                            // giving 8 - 0; at lastGroup inv(0) is -1 and ushr(31) gives 1.
                            val slotCount = (8 - (group - lastGroup).inv().ushr(31))
                            for (slot in 0 until slotCount) {
                                if ((word and 0xFFL) < 128L) {
                                    // Slot s of group g maps to element g*8+s, so group 2, slot 3
                                    // is element 19; the low byte is checked, then shifted away
                                    // for the next slot.
                                    val it = set[(group shl 3) + slot] as Any?
                                    mainContent.recordWriteOf(it!!)
                                }
                                word = word.ushr(8)
                            }
                            // A group scanned for fewer than eight slots is the last one, so the
                            // loop ends there.
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == lastGroup) {
                            break
                        }
                        group++
                    }
                }
            }
            20 -> {
                val sessionsSortedList = first as androidx.compose.runtime.tooling.f_2
                val doc: o_2 = sessionsSortedList.a
                val context: w0_2 = doc.c
                // When doc.C_2 is false, no search runs and the result is empty.
                return if (!doc.C_2) emptyList<Any?>()
                else {
                    // Looks for the first group whose node or one of whose slots holds `second`
                    var found: androidx.compose.runtime.tooling.j_2? = null
                    val reader: v0 = context.c()
                    try {
                        val groupRef = Ref.IntRef()
                        // Groups are visited in index order up to context.c; the first match wins,
                        // and a group's node is checked before its slots.
                        search@ while (groupRef.element < context.c) {
                            if (reader.l(groupRef.element)) {
                                val node = reader.n(groupRef.element)
                                // Matches compare by reference, directly or through the a field of
                                // an r0_2, so an equal but distinct object does not match.
                                if (node === second || (node as? r0_2)?.a === second) {
                                    // A node match records no slot, and the later path lookup
                                    // receives that slot as null.
                                    found = androidx.compose.runtime.tooling.j_2(groupRef.element, null)
                                    break
                                }
                            }
                            val groups = reader.b
                            val dataStart = y0_2.c(groupRef.element, groups)
                            val nextGroup = groupRef.element + 1
                            // The slot count is where the next group's data begins, read at index
                            // nextGroup*5+4 of groups, or reader.e for the last group, minus this
                            // group's start; for group 3 that index is 24.
                            val slotCount = (if (nextGroup < reader.c) groups[nextGroup * 5 + 4] else reader.e) - dataStart
                            for (slot in 0 until slotCount) {
                                val data = reader.h(groupRef.element, slot)
                                if (data === second || (data as? r0_2)?.a === second) {
                                    found = androidx.compose.runtime.tooling.j_2(groupRef.element, slot)
                                    break@search
                                }
                            }
                            groupRef.element++
                        }
                    } finally {
                        // The finally block calls reader.c() on every exit from the search,
                        // including the labelled break.
                        reader.c()
                    }
                    if (found != null) {
                        val foundGroup = found.a
                        val foundSlot = found.b
                        // doc.C_2 is checked again before reading the path; when false, the path
                        // is empty but doc.j0() is still appended.
                        val path: List<Any?> = if (!doc.C_2) emptyList()
                        else {
                            val pathReader: v0 = context.c()
                            try {
                                androidx.compose.runtime.tooling.b_2.c(pathReader, foundGroup, foundSlot)
                            } finally {
                                pathReader.c()
                            }
                        }
                        // The result is the path for the found group and slot, followed by the
                        // items of doc.j0().
                        path + doc.j0()
                    } else {
                        emptyList<Any?>()
                    }
                }
            }
            21 -> {
                val index = first as MutableIntState
                val navItems = second as Array<*>
                // Moves to the next nav item with wrap-around: with four items, index 3 becomes 0;
                // an empty array makes the modulo throw.
                index.intValue = (index.intValue + 1) % navItems.size
            }
            22 -> {
                val destinationRoute = first as String
                val padding = second as kotlinx.serialization.SealedClassSerializer<*>
                // The sealed serializer's own descriptor, built under destinationRoute
                return padding.descriptor
            }
            23 -> {
                val onApply = first as (Any?) -> Unit
                val selected = second as MenuBarItem
                // The item's view goes to onApply before the item's own action runs.
                onApply(selected.view)
                selected.action()
            }
            24 -> {
                val homeState = first as MenuDrawerContent
                val startupAction = second as HomeStartupAction
                // DefaultLocalProvider(4) is passed to homeState.events.g before the startup
                // action runs.
                homeState.events.g(DefaultLocalProvider(4))
                startupAction.invoke()
            }
            25 -> {
                val mergeCallback = first as AuthState
                val handler = second as NavController
                // Goes back only when the current user's wasSociallyCreated() is true; otherwise
                // nothing happens.
                if (mergeCallback.user.value.wasSociallyCreated()) handler.navigateBack()
            }
            26 -> {
                val launchEvent = first as NavController
                // The State must hold a User; guests are kept off the profile route.
                if (!((second as State<*>).value as User).isGuest) {
                    launchEvent.navigate("/profile")
                }
            }
            27 -> {
                val callback = first as (Site) -> Unit
                val anchor = second as Site
                callback(anchor)
            }
            28 -> {
                val selectionTransform = first as (SuggestionOption) -> Unit
                val connection = second as SuggestionOption
                selectionTransform(connection)
            }
            else -> {
                // Any kind not matched above, 29 or more or negative, lands here and forwards the
                // line to the journey's onLineSelected.
                val type = first as JourneyState
                val callback = second as Line
                type.onLineSelected.invoke(callback)
            }
        }
        // Branches without their own return end here and yield Unit.
        return kotlin.Unit
    }
}
