package com.solnedex.jalvirix.modules.home.views.account.screens.setting

import kotlinx.coroutines.CoroutineScope

// Coroutine block that persists the current settings
internal fun saveSettingsTask(state: SettingState): suspend CoroutineScope.() -> Unit = {
    state.save()
}
