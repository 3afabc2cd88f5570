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

    /** Compartir por WhatsApp. */
    fun onWhatsAppClick() = AboutActionHandler2(this, 1)()

    /** El segundo botón de compartir: el diálogo de Facebook. */
    fun onTelegramClick() = AboutActionHandler2(this, 0)()

    /** Abre la ficha de la tienda para actualizar. */
    fun onUpdateClick() = AboutActionHandler2(this, 2)()
}
