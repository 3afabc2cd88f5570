package com.solnedex.jalvirix.modules.home

import android.content.Context
import app.journey.state.ScopeViewModel
import com.solnedex.jalvirix.core.models.User
import com.solnedex.jalvirix.modules.home.managers.LocationManager
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.states.MainState

/**
 * Al volver la pantalla al frente sin un origen elegido, el sitio de la ubicación actual pasa a
 * ser el origen de la búsqueda.
 */
internal suspend fun updateLocation(
    context: Context,
    user: User,
    sharingTargetViewModel: ScopeViewModel,
    state: MainState,
) {
    if (state.journeyState.source.value != null) return
    state.selectSite(0, LocationManager(context).requestCurrentSite())
}
