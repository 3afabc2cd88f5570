/*
 * Marks the auth session ready by setting isReady to true.
 */
package com.solnedex.jalvirix.modules.reset

internal fun ResetActivity.markResetSent() {
    authSession.isReady.value = true
}
