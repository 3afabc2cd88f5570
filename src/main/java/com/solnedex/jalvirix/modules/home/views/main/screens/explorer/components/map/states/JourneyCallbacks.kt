/*
 * Routes one callback per index onto a JourneyMapState. Index 0 passes a fetched transport list
 * on. Index 1 merges changed transports into the shared transports map, then runs a throttled
 * refresh. Index 2 handles a tapped map marker by possibly switching journeys, and any other index
 * runs a route step. The branch is fixed at construction, so callers create one instance per use,
 * as JourneyMapState.initialize does with 0 and 1.
 */
package com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.map.states

import com.google.android.gms.maps.model.Marker as MarkerHandle
import android.os.RemoteException
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.solnedex.jalvirix.core.managers.transport.Transport
import com.solnedex.jalvirix.core.models.Step

class JourneyCallbacks(
    val journeyMapState: JourneyMapState,
    val index: Int,
) : Function1<Any, Any> {

    override fun invoke(p1: Any): Any {
        when (index) {
            0 -> {
                journeyMapState.onTransportsFetched(p1 as List<Transport>)
            }

            1 -> {
                val list = p1 as List<Transport>

                list.forEach {
                    // Entries are keyed by id, so a changed transport replaces its earlier copy.
                    journeyMapState.transports[it.id] = it
                }

                journeyMapState.refresh(force = false)
                journeyMapState.onTransportsChanged(list)
            }

            2 -> {
                val markerHandle = p1 as MarkerHandle

                // The marker tag holds the transport id.
                val transportId = try {
                    markerHandle.tag
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                } as String

                val transport = journeyMapState.transports[transportId] ?: return false
                val currentJourney = journeyMapState.journey
                val journeys = journeyMapState.journeys

                // The journey switches only when one is selected and it lacks the tapped
                // transport's road. The first other journey holding that road is then chosen and
                // true is returned; every other path, including an unknown id, returns false.
                if (currentJourney != null && currentJourney.findRoad(transport.roadId) == null) {
                    for (journey in journeys) {
                        if (journey.findRoad(transport.roadId) != null) {
                            journeyMapState.onJourneySelect(journey)
                            return true
                        }
                    }
                }

                return false
            }

            else -> {
                journeyMapState.mainState.routeSuggestionState.executeStep(p1 as Step)
            }
        }

        return Unit
    }
}
