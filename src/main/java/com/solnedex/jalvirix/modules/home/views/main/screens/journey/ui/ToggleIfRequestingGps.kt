package com.solnedex.jalvirix.modules.home.views.main.screens.journey.ui

import androidx.compose.runtime.MutableState

/**
 * Toggles only while a GPS request is pending; otherwise does nothing.
 */
internal fun toggleIfRequestingGps(
    toggle: () -> Unit,
    requestingGPS: MutableState<Boolean>,
) {
    if(requestingGPS.value) toggle()
}
