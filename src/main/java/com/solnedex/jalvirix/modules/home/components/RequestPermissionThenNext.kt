package com.solnedex.jalvirix.modules.home.components

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState

@OptIn(ExperimentalPermissionsApi::class)
suspend fun requestPermissionThenNext(permissionState: PermissionState, next: () -> Unit) {
    permissionState.launchPermissionRequest()
    next()
}
