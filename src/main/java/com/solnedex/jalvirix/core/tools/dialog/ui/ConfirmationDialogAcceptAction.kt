/*
 * Confirming invokes the supplied suspend action directly, in the caller's coroutine.
 */
package com.solnedex.jalvirix.core.tools.dialog.ui

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.confirmationDialogAcceptAction(onAccept: suspend () -> Unit) {
    onAccept.invoke()
}
