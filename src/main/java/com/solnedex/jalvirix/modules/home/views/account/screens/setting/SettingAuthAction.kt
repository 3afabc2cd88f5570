/*
 * Returns a suspending block that only calls save on the given state.
 */
package com.solnedex.jalvirix.modules.home.views.account.screens.setting

internal fun publishTask(state: SettingState): suspend () -> Unit = {
    state.save()
}
