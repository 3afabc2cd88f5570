package util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.solnedex.jalvirix.core.tools.dialog.states.RequestDialogState

/** The home screen's processing dialog state, kept across recompositions. */
@Composable
fun rememberDialogState() = remember { RequestDialogState() }
