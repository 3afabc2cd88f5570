/*
 * Creates the home screen's ads state from the current context, auth state and request dialog
 * state, and keeps it across recompositions.
 */
package ads

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.solnedex.jalvirix.core.managers.auth.AuthState
import com.solnedex.jalvirix.core.tools.dialog.states.RequestDialogState
import com.solnedex.jalvirix.modules.home.states.HomeAdsState

@Composable
fun rememberHomeAdsState(authState: AuthState, dialogState: RequestDialogState): HomeAdsState {
    val context = LocalContext.current
    // This remember has no keys, so later authState or dialogState arguments are ignored.
    return remember { HomeAdsState(context, authState, dialogState) }
}
