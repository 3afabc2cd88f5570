/*
 * Ties a street view container to the composition by building an observer from the container, the
 * current lifecycle and context, and a remembered lifecycle-event state.
 */
package com.google.maps.android.compose.streetview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import app.maps.StreetViewContainer

@Composable
public fun StreetViewLifecycle(streetView: StreetViewContainer) {
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Starts at ON_CREATE and is kept across recompositions, so every observer built below shares
    // the same state object.
    val lifecycleEvent = remember { mutableStateOf(Lifecycle.Event.ON_CREATE) }

    // Keyed on context, lifecycle and streetView, so a change to any of them disposes this effect
    // and builds a new observer.
    DisposableEffect(context, lifecycle, streetView) {
        val observer = StreetViewLifecycleObserver(streetView, lifecycleEvent, lifecycle, context)
        observer
    }
}
