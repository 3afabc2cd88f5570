/*
 * An empty suspend step: calling it does nothing and returns immediately.
 */
package com.solnedex.jalvirix.core.tools.dialog.ui

private suspend fun confirmationDialogInitialAction() {
}
