package com.solnedex.jalvirix.modules.home.views.account.screens.about

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.toast.ToastHelper

/**
 * Captured UI state for the About screen.
 * Holds the current [AboutData] in a Compose-observable [MutableState].
 */
class AboutScreenState(
    aboutData: AboutData,
    val context: Context,
    val toastState: ToastHelper,
) {

    private val stateHolder = mutableStateOf(aboutData)

    /** The current About screen data. */
    val uiState: AboutData get() = stateHolder.value

    /** Replaced with the server's status once it arrives. */
    var aboutData: AboutData
        get() = stateHolder.value
        set(value) { stateHolder.value = value }
}
