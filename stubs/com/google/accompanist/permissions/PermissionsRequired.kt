package com.google.accompanist.permissions

import androidx.compose.runtime.Composable

/**
 * Stand-in for accompanist-permissions' PermissionsRequired, which left the library after 0.20 (the served
 * 0.37.3 no longer has it).
 * The app's two callers (MapComposables, JourneyPermissionComposables) pass empty content lambdas
 * and launch the request themselves, so all it must do is read the state, which makes the caller
 * recompose when the permissions change, and show the slot that fits it.
 */
@Composable
fun PermissionsRequired(
    multiplePermissionsState: MultiplePermissionsState,
    permissionsNotGrantedContent: @Composable () -> Unit,
    permissionsNotAvailableContent: @Composable () -> Unit,
    content: @Composable () -> Unit
) {
    when {
        multiplePermissionsState.allPermissionsGranted -> content()
        multiplePermissionsState.shouldShowRationale -> permissionsNotGrantedContent()
        else -> permissionsNotAvailableContent()
    }
}
