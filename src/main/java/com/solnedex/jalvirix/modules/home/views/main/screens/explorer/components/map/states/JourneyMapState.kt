/*
 * Holds the map state for a journey view: transport and site markers with their colours, the known
 * transports, and the current and candidate journeys. initialize loads transports and subscribes
 * to changes through JourneyCallbacks, which write into transports and call refresh. refresh drops
 * the user's own transports and groups the others that lie close together on the same road. For
 * each group root it then decides, from the journeys and the user's position, whether the
 * transport gets a services colour, and it updates the marker of every processed transport. Camera
 * helpers move to one site or frame a pair of sites.
 */
package com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.map.states

import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.MarkerState
import com.solnedex.jalvirix.core.managers.auth.AuthState
import com.solnedex.jalvirix.core.managers.transport.Transport
import com.solnedex.jalvirix.core.models.Journey
import com.solnedex.jalvirix.core.models.Step
import com.solnedex.jalvirix.core.tools.map.states.CustomMapState
import com.solnedex.jalvirix.core.tools.map.states.MapCameraHelper
import com.solnedex.jalvirix.modules.home.managers.place.Site
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.states.MainState
import com.solnedex.jalvirix.shared.models.Coord
import io.sentry.internal.debugmeta.b_2
import com.solnedex.jalvirix.shared.StorageManager
import java.util.Date
import q4.TransportManager

class JourneyMapState(
    val mainState: MainState,
    val authState: AuthState,
    val customMapState: CustomMapState,
    val locationState: StorageManager,
    val onJourneySelect: (Journey) -> Unit,
    val onTransportsChanged: MobilityCallbacks,
    val onTransportsFetched: MobilityCallbacks,
    val ownTransport: Transport,
) {
    /**
     * While this is null, refresh returns at once.
     */
    var journey: Journey? = null
    /**
     * Transports are keyed by their id and sites by "site0", "site1" and so on, so both kinds
     * share one map.
     */
    val markers = SnapshotStateMap<String, MarkerState>()
    /**
     * Holds the value that updateTransportMarker writes per transport id, which is 0 when the
     * transport has no services.
     */
    val transportColors = SnapshotStateMap<String, Long>()
    /**
     * Starts with the user's own transport; later entries come from JourneyCallbacks index 1.
     */
    val transports = hashMapOf(ownTransport.id to ownTransport)
    var journeys = listOf<Journey>()
    /**
     * refresh reads its c and d fields as the count and parent maps and calls r on transport ids.
     */
    val routeIndex = b_2(13)
    /**
     * Starts at construction time, so a non-forced refresh within about three seconds of creation
     * is skipped.
     */
    var lastUpdate = Date().time
    var journeySteps = listOf<Step>()

    /**
     * Lee los transportes del almacén compartido (JourneyCallbacks 0) y escucha sus cambios
     * (JourneyCallbacks 1), que se suman a [transports].
     */
    suspend fun initialize() {
        val store = TransportManager().store
        // Callback 0 only hands the list to onTransportsFetched, so transports is filled only by
        // later listener updates through callback 1.
        JourneyCallbacks(this, 0)(store.getAll(Transport::class))
        // A null snapshot is ignored, and children that do not map to a Transport are dropped.
        store.addListener(Transport::class) { snapshot ->
            snapshot?.let { JourneyCallbacks(this, 1)(it.children.mapNotNull { child -> child.getValue(Transport::class.java) }) }
        }
    }

    /** Un marcador por sitio del viaje, con la clave "site" y su posición en la lista. */
    fun drawSites(sites: List<Site>) {
        sites.forEachIndexed { i, site -> markers["site$i"] = MarkerState(LatLng(site.lat, site.lng)) }
    }

    suspend fun checkLastSite(): Site? {
        val site = customMapState.checkLastSite()

        // The camera moves even when no last site was found.
        customMapState.moveToSite(offset = 0)

        return site
    }

    suspend fun fitCoords(a: Coord, b: Coord) {
        val cameraController = customMapState.cameraPositionState
        val position = cameraController.googleCameraPositionState.position
        val bounds = cameraController.boundsOf(listOf(a, b))
        val zoom = cameraController.zoomForBounds(bounds)

        // Keeps the current bearing while centring on the bounds of both points at a zoom that
        // fits them.
        cameraController.animateTo(bounds.center, zoom, position.bearing)
    }

    suspend fun fitCoordList(list: List<Coord>) {
        if (list.count() == 2) {
            fitCoords(list.first(), list.last())
        }
    }

    /** Lleva la cámara al sitio, con el zoom actual. */
    suspend fun focus(site: Site) {
        customMapState.cameraPositionState.animateTo(LatLng(site.lat, site.lng))
    }

    /** Encuadra el origen y el destino; con otra cantidad de sitios la cámara no se mueve. */
    suspend fun focusOn(sites: List<Site>) {
        fitCoordList(sites)
    }

    suspend fun showSites(sites: List<Site>) {
        drawSites(sites)
        focusOn(sites)
    }

    /**
     * Called by refresh for unavailable and processed transports. It creates the marker on first
     * sight and afterwards writes the position only when it changed, so an unmoved transport
     * causes no state write.
     */
    fun updateTransportMarker(transport: Transport, hasServices: Boolean) {
        val coord = transport.coord
        val position = LatLng(coord.lat, coord.lng)

        var markerState = markers[transport.id]
        if (markerState == null) {
            markerState = MarkerState(position)
            markers[transport.id] = markerState
        } else if (markerState.position != position) {
            markerState.position = position
        }

        // Without services the stored value is 0. With services it is one of two fixed values,
        // chosen by whether the current journey contains the transport's road.
        val alpha = if (hasServices) {
            if (journey?.findRoad(transport.roadId) != null) {
                "FF11A729".toLong(16)
            } else {
                "FF686868".toLong(16)
            }
        } else {
            0L
        }

        transportColors[transport.id] = alpha
    }

    fun refresh(force: Boolean) {
        journey ?: return
        val user = authState.user.value

        // Guests are always skipped, even with force. Otherwise a non-forced call is skipped while
        // lastUpdate's whole seconds plus 3 reach the current whole seconds. For example,
        // lastUpdate 10500 ms gives 10 + 3 = 13, so the call still skips at 13900 ms (13) and runs
        // from 14000 ms.
        if (user.isGuest || (lastUpdate / 1000L) + 3 >= ((Date().time) / 1000L) && !force) {
            return
        }

        val counts = routeIndex.c as HashMap<String, Int>
        val parents = routeIndex.d as HashMap<String, String>
        // Both maps are rebuilt on each run, so groups do not carry over between refreshes.
        counts.clear()
        parents.clear()

        // Holds only the available transports of other users; grouping and marker colouring below
        // work on this set alone.
        val processed = HashMap<String, Transport>()

        // Fill the index with valid transports.
        transports.values.forEach {
            // The user's own transports get no marker update here, and unavailable ones are
            // coloured 0 at once.
            if (it.userId != user.id) {
                if (it.available()) {
                    processed[it.id] = it
                    counts[it.id] = 0
                    parents[it.id] = it.id
                } else {
                    updateTransportMarker(it, false)
                }
            }
        }

        // Link the closest registered transports into clusters
        processed.values.forEach { a ->
            processed.values.forEach { b ->
                val aCoord = a.coord
                val bCoord = b.coord

                if (aCoord.valid() && bCoord.valid()) {
                    val distance = aCoord.distance(bCoord)

                    // Every ordered pair is tried, including a transport with itself. A pair is
                    // linked only when both coords are valid, both share a road and the distance
                    // is below 50.0.
                    if (a.roadId == b.roadId && distance < 50.0) {
                        if (routeIndex.r(a.id) != routeIndex.r(b.id)) {
                            val aCluster = routeIndex.r(a.id)
                            val bCluster = routeIndex.r(b.id)

                            // When r differs for the two ids, the entry with the smaller count is
                            // pointed at the other in parents. On a tie, a's entry points at b's
                            // and b's count rises: counts 0 and 0 give parents[aCluster] =
                            // bCluster and counts[bCluster] = 1.
                            val clusterACount = counts[aCluster]
                            val clusterBCount = counts[bCluster]

                            if (clusterACount != null && clusterBCount != null) {
                                if (clusterACount > clusterBCount) {
                                    parents[bCluster] = aCluster
                                } else {
                                    parents[aCluster] = bCluster

                                    // Increment the cluster count to make
                                    // sure the next relative is still valid.
                                    if (clusterACount == clusterBCount) {
                                        counts[bCluster] = clusterBCount + 1
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Extract the valid clusters
        for (key in parents.keys) {
            val transport = processed[key]

            if (transport != null) {
                // A transport is a group root when its parents entry is itself; non-roots always
                // end with hasServices false.
                val clusterized = key == parents[key]
                var hasServices = false

                // Only cluster roots are checked against the journeys.
                if (clusterized) {
                    // The user's position is read from customMapState once per root.
                    val currentPosition = customMapState.positionState.coord.value

                    // The first journey whose closest route shares the transport's road decides.
                    for (it in journeys) {
                        try {
                            val closest = it.closestRoute(currentPosition)

                            if (closest == null || closest.roadId != transport.roadId) {
                                continue
                            }

                            val part = closest.road.closestPoint(transport.coord)

                            // When the transport's closest point lies past the route's start, for
                            // example from 4 and seq 7, the loop stops with hasServices false.
                            // With seq 3 or no point, it falls through to the services check.
                            if (part != null && closest.from < part.seq) {
                                break
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()

                            // A failing journey stops the journey service and resets the main
                            // state, and then the next journey is tried.
                            mainState.homeState.stopJourneyService()
                            mainState.reset()

                            continue
                        }

                        // Services are granted only while the user's own transport has roadId 0;
                        // the first matching journey ends the loop either way.
                        if (ownTransport.roadId == 0 && transport.available()) {
                            hasServices = true
                        }

                        break
                    }
                }

                updateTransportMarker(transport, hasServices)
            }
        }

        // Update the refresh timestamp.
        lastUpdate = Date().time
    }
}
