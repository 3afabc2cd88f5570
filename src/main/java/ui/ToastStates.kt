package ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.toast.ToastHelper

/**
 * The toasts of a screen, shown from its context.
 */
@Composable
fun rememberToastState(): ToastHelper {
    val context = LocalContext.current
    return remember(context) { ToastHelper(context) }
}
