/*
 * Wraps a configuration block as a factory that builds a new CameraPositionState and applies the
 * block to it.
 */
package com.solnedex.jalvirix.core.tools.map.states

import com.google.maps.android.compose.CameraPositionState

class CustomCameraPositionStateInit(
    private val init: (CameraPositionState.() -> Unit)
) : () -> CameraPositionState {
    override operator fun invoke(): CameraPositionState {
        return CameraPositionState().apply { init(this) }
    }
}
