package dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.solnedex.jalvirix.core.tools.dialog.states.RequestDialogState

/**
 * The confirmation/processing dialog state of a screen, kept while the screen is composed.
 */
@Composable
fun rememberRequestDialogState(): RequestDialogState = remember { RequestDialogState() }
