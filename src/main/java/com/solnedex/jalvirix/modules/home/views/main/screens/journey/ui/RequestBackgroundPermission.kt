package com.solnedex.jalvirix.modules.home.views.main.screens.journey.ui

import androidx.compose.runtime.MutableState
import com.google.accompanist.permissions.MultiplePermissionsState
import com.solnedex.jalvirix.core.tools.dialog.states.RequestDialogState

internal fun requestBackgroundPermission(
    backgroundPermissionsState: MultiplePermissionsState,
    dialogState: RequestDialogState,
    requestingGPS: MutableState<Boolean>
) {
    // The flag is set before launching, so a result callback reading requestingGPS sees true.
    requestingGPS.value = true
    backgroundPermissionsState.launchMultiplePermissionRequest()
    dialogState.close()
}
