package firebase.messaging.bridge

import android.content.Intent
import android.content.SharedPreferences
import android.util.Log
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.i_2
import com.google.firebase.messaging.r_2
import com.solnedex.jalvirix.core.api.request.RequestBodies
import com.solnedex.jalvirix.core.models.Category
import com.solnedex.jalvirix.modules.home.managers.place.PlaceManager
import com.solnedex.jalvirix.modules.home.modals.address.AddressCallback
import com.solnedex.jalvirix.modules.home.modals.address.AddressFormState
import config.PlaceInfo
import continuations.IndexedContinuation
import icons.AddressIconState as IconOption
import io.sentry.IScope
import io.sentry.ITransaction
import io.sentry.Scope
import io.sentry.SentryLevel
import io.sentry.android.core.internal.gestures.e_2
import org.slf4j.helpers.f_2
import scheduling.EventScheduler
import util.TaskUtils

/**
 * Shared callback holder: each implemented interface reads the three captured
 * values as its own argument types.
 */
class CallbackAdapter(
    val target1: Any?,
    val target2: Any?,
    val target3: Any?,
) :
    Continuation<Any?, Any?>,
    SynchronizationGuard.CriticalSection<Any?>,
    SuccessContinuation<Any?, Any?>,
    PlaceManager.OnRefreshCallback,
    Scope.IWithTransaction {

    /**
     * Saves the address from the form: updates the existing address when a site
     * is being edited, otherwise creates a new one.
     */
    override fun onRefresh() {
        // Targets must be, in order, the form state, the category and the new alias. Any other
        // order fails the cast here.
        val viewModel = target1 as AddressFormState
        val category = target2 as Category
        val name = target3 as String
        val site = viewModel.site
        val siteState = viewModel.siteState
        val iconState = viewModel.iconState
        // A non-null site means an existing address is being edited. Otherwise a new one is
        // created from the selected site.
        if (site != null) {
            val address = viewModel.addressState
            // The alias, icon and site are copied onto the address before the request is built, so
            // the update carries the edited values.
            if (address != null) {
                address.alias = name
                address.iconId = (iconState.value as IconOption).id
                address.site = siteState.site
            }

            // Mode 1 marks the update path and mode 0 the create path, so the callback can tell
            // them apart.
            val callback = AddressCallback(viewModel, 1)
            RequestBodies.enqueueWithCallback(
                f_2.m().updateAddress(
                    address!!.id,
                    address.alias,
                    address.placeId,
                    address.iconId,
                    category.id,
                ),
                callback,
            )
        } else {
            // Creating requires a selected site. The !! throws when none is set.
            val s = siteState.site!!
            val markerId = (iconState.value as IconOption).id
            val callback = AddressCallback(viewModel, 0)

            RequestBodies.enqueueWithCallback(
                f_2.m().createAddress(
                    category.id, s.title, name, s.lat, s.lng, s.placeId, markerId
                ), callback
            )
        }
    }

    /**
     * Binds the owning transaction only when the scope has none. An existing one is kept, and the
     * conflict is only logged at debug level.
     */
    override fun accept(transaction: ITransaction?) {
        val gestureDetector = target1 as e_2
        val loggingScope = target2 as IScope
        val owningTransaction = target3 as ITransaction
        if (transaction == null) {
            loggingScope.setTransaction(owningTransaction)
            return
        }

        val logger = gestureDetector.c.logger
        logger.log(
            SentryLevel.DEBUG,
            "Transaction '%s' won't be bound to the Scope since there's one already in there.",
            owningTransaction.name
        )
    }

    /**
     * Persists the event for its transport context and schedules delivery.
     */
    override fun execute(): Any? {
        // The event is persisted before scheduling so the scheduled work finds it in the store.
        val store = target1 as EventScheduler
        val context = target2 as TransportContext
        val request = target3 as EventInternal
        val eventStore = store.eventStore
        eventStore.persist(context, request)
        store.workScheduler.schedule(context, 1)
        return null
    }

    override fun then(task: Task<Any?>): Any? {
        val roadLoadCallback = target1 as ConfigActivator
        val roadsRes = target2 as Task<*>
        val placesRes = target3 as Task<*>
        // Resolves to false unless k() holds for roadsRes and its i() is non-null.
        if (roadsRes.k()) {
            if (roadsRes.i() == null) {
                return TaskUtils.forResult(false)
            } else {
                val now = roadsRes.i() as PlaceInfo

                // Nothing to do when the new entry matches the current one.
                if (placesRes.k()) {
                    // An equal version on placesRes means nothing changed, so no work is started.
                    val later = placesRes.i() as PlaceInfo?
                    if (later != null && now.version.equals(later.version)) {
                        return TaskUtils.forResult(false)
                    }
                }

                val addressManager = roadLoadCallback.cacheClient
                val executor = addressManager.executor
                // Runs on the cache executor, then the continuation, with the final step on the
                // callback executor.
                return TaskUtils.call(executor, CameraUpdateWrapper(1, addressManager, now))
                    .onSuccessTask(executor, IndexedContinuation(3, addressManager, now))
                    .f(
                        roadLoadCallback.callbackExecutor,
                        BoxViewWithUpdateAndElevationOverlay(roadLoadCallback)
                    )
            }
        } else {
            return TaskUtils.forResult(false)
        }
    }

    /**
     * Stores the resolved token and, for the default app, broadcasts it when it changed.
     */
    override fun then(result: Any?): Task<Any?> {
        val messaging = target1 as FirebaseMessaging
        val appName = target2 as String
        val subtype = target3 as r_2?
        val newToken = result as String
        val messagingStore = FirebaseMessaging.d(messaging.d)
        val firebaseApp = messaging.a_3
        firebaseApp.ensureNotDeleted()
        // The default app uses an empty prefix. An app named "X" under the default app stores its
        // token under "|T|X|*".
        val appPrefix = if ("[DEFAULT]" == firebaseApp.name) "" else firebaseApp.persistenceKey()
        val subtypeString = messaging.l.b()
        // Locks the store so concurrent token writes for the same key don't interleave.
        synchronized(messagingStore) {
            val serialized = r_2.a(System.currentTimeMillis(), newToken, subtypeString)

            // When r_2.a returns null, nothing is stored, but the token is still returned and may
            // still be broadcast.
            if (serialized != null) {
                val fcmStore = (messagingStore.a as SharedPreferences).edit()
                fcmStore.putString("$appPrefix|T|$appName|*", serialized)
                // commit writes synchronously, so the token is on disk before any broadcast.
                fcmStore.commit()
            }
        }

        // Broadcasts only when there was no previous token or it differs from the new one.
        if (subtype == null || newToken != subtype.a) {
            val firebaseApp2 = messaging.a_3
            firebaseApp2.ensureNotDeleted()
            if ("[DEFAULT]" == firebaseApp2.name) {
                // Level 3 is Log.DEBUG.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    firebaseApp2.ensureNotDeleted()
                    Log.d(
                        "FirebaseMessaging",
                        "Invoking onNewToken for app: ${firebaseApp2.name}"
                    )
                }
                val callbackIntent = Intent("com.google.firebase.messaging.NEW_TOKEN")
                callbackIntent.putExtra("token", newToken)
                val configWorker = i_2(messaging.d)
                configWorker.b(callbackIntent)
            }
        }

        return TaskUtils.forResult(newToken)
    }
}
