package com.solnedex.jalvirix.modules.home.components

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalPermissionsApi::class)
suspend fun CoroutineScope.requestPermissionThenNextScoped(permissionState: PermissionState, next: () -> Unit) {
    permissionState.launchPermissionRequest()
    next()
}
