/*
 * Sends map callbacks down one of two paths, chosen by the handler's kind. Clicks turn a LatLng
 * into a Site and report it as long-pressed. Location updates write a Coord into the position
 * state and notify the map state.
 */
package com.solnedex.jalvirix.core.tools.map

import app.toast.ToastHelper
import com.google.android.gms.maps.model.LatLng
import com.solnedex.jalvirix.core.models.Coord
import com.solnedex.jalvirix.core.tools.map.states.CustomMapState
import com.solnedex.jalvirix.modules.home.managers.place.Site

class MapClickHandler(
    private val state: CustomMapState,
    private val kind: Int // 0: map click, otherwise: location update
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // An argument that is not a LatLng throws ClassCastException here.
                val latLng = p1 as LatLng
                val site: Site? = state.map.findSite(latLng)
                // When findSite returns null, an error toast is shown instead.
                site?.let {
                    state.onLongPressedSite(it)
                } ?: state.toastState.showToast("Error al obtener ubicación.")
            }
            else -> {
                // A null update is skipped.
                val coord: Coord? = p1 as Coord?
                coord?.let { relocation ->
                    state.positionState.updateCoord(relocation)
                    state.onPositionUpdate(relocation)
                }
            }
        }
    }
}
