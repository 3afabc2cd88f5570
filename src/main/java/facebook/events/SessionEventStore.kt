package facebook.events

import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.PersistedEvents
import com.facebook.internal.b_2
import com.facebook.u_2
import com.google.firebase.database.core.g
import com.google.firebase.database.core.utilities.ImmutableTree.TreeVisitor
import com.google.firebase.database.snapshot.Node
import eventstate.EventPersistence
import eventstate.SessionEventsState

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
            count += (eventState as SessionEventsState).eventCount
        }
        return count
    }

    @Synchronized
    fun getOrCreateState(accessTokenAppId: AccessTokenAppIdPair): SessionEventsState? {
        var state = stateMap[accessTokenAppId] as SessionEventsState?
        if (state == null) {
            val applicationContext = u_2.a()
            val attributionIdentifiers = b_2.a(applicationContext)
            // A state is built only when attribution identifiers are available. Otherwise nothing
            // is stored and null is returned, so a later call tries again.
            if (attributionIdentifiers != null) {
                val eventsDirectoryRoot = EventPersistence.create(applicationContext)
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

    override fun p(path: g, value: Node, accum: Void?): Void? {
        // An existing entry with the same key is overwritten.
        stateMap[path.v()] = value.l0(true)
        return null
    }
}
