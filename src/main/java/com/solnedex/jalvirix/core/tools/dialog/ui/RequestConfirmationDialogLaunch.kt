/*
 * Launches a coroutine in the receiving scope; it reads and runs the state's stored action when it
 * executes.
 */
package com.solnedex.jalvirix.core.tools.dialog.ui

import com.solnedex.jalvirix.core.tools.dialog.states.RequestDialogState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.launchRequestConfirmationAction(
    state: RequestDialogState
) {
    this.launch {
        state.actionState.value.invoke()
    }
}
