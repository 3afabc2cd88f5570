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

    /**
     * Only read, through uiState, so the screen keeps showing the aboutData given at construction.
     */
    private val stateHolder = mutableStateOf(aboutData)

    /** The current About screen data. */
    val uiState: AboutData get() = stateHolder.value
}
