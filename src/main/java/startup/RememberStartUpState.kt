package startup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.toast.ToastHelper

/**
 * What the home start-up tells the user with: the toasts of the events that reach the home screen.
 */
@Composable
fun rememberStartUpState(): ToastHelper {
    val context = LocalContext.current
    return remember(context) { ToastHelper(context) }
}
