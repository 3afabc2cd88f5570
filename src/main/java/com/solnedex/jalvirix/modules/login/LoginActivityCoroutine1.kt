/*
 * Flags the auth session as ready by setting isReady to true.
 */
package com.solnedex.jalvirix.modules.login

internal suspend fun LoginActivity.markSent() {
                                authSession.isReady.value = true
                            }
