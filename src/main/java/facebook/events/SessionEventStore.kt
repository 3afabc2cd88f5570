package facebook.events

import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.PersistedEvents
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.facebook.appevents.SessionEventsState
import com.facebook.internal.AttributionIdentifiers
import com.google.firebase.database.core.Path
import com.google.firebase.database.core.utilities.ImmutableTree.TreeVisitor
import com.google.firebase.database.snapshot.Node

class SessionEventStore : TreeVisitor<Node, Void?> {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so instances
     * made with the Int constructor must have it set first.
     */
    lateinit var stateMap: HashMap<Any?, Any?>

    constructor() {
        stateMap = HashMap()
    }

    // Leaves stateMap unset.
    constructor(marker: Int)

    @Synchronized
    fun addEvents(events: PersistedEvents?) {
        // A null batch does nothing.
        if (events == null) return
        for ((key, value) in events.entrySet()) {
            // Keys for which no state can be created are skipped, along with all their events.
            val cacheKey = getOrCreateState(key) ?: continue
            for (event in value) {
                cacheKey.addEvent(event)
            }
        }
    }

    @Synchronized
    fun getState(accessTokenAppIdPair: AccessTokenAppIdPair): SessionEventsState? {
        return stateMap[accessTokenAppIdPair] as SessionEventsState?
    }

    @Synchronized
    fun getEventCount(): Int {
        var count = 0
        for (eventState in stateMap.values) {
            count += (eventState as SessionEventsState).accumulatedEventCount
        }
        return count
    }

    @Synchronized
    fun getOrCreateState(accessTokenAppId: AccessTokenAppIdPair): SessionEventsState? {
        var state = stateMap[accessTokenAppId] as SessionEventsState?
        if (state == null) {
            val applicationContext = FacebookSdk.getApplicationContext()
            val attributionIdentifiers = AttributionIdentifiers.getAttributionIdentifiers(applicationContext)
            // A state is built only when attribution identifiers are available. Otherwise nothing
            // is stored and null is returned, so a later call tries again.
            if (attributionIdentifiers != null) {
                val eventsDirectoryRoot = AppEventsLogger.getAnonymousAppDeviceGUID(applicationContext)
                state = SessionEventsState(attributionIdentifiers, eventsDirectoryRoot)
            }
        }
        if (state == null) return null
        // An existing state is stored again under the same key, which leaves the map unchanged.
        stateMap[accessTokenAppId] = state
        return state
    }

    @Synchronized
    fun getKeys(): Set<Any?> {
        // This is the map's live key view, so later changes to the map show through it after the
        // lock is released.
        return stateMap.keys
    }

    override fun onNodeValue(path: Path, value: Node, accum: Void?): Void? {
        // An existing entry with the same key is overwritten.
        stateMap[path.wireFormat()] = value.getValue(true)
        return null
    }
}
