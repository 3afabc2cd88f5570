/*
 * Holds the editable settings as Compose state and saves them. On save it converts both duration
 * slider positions to minutes and passes them to editSetting with the filter type and the
 * space-joined vehicle list. It then stores the returned setting on the user with a raised version
 * and shows a toast. The processing dialog text is set before the edit call and cleared after it.
 */
package com.solnedex.jalvirix.modules.home.views.account.screens.setting

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import com.solnedex.jalvirix.R
import com.solnedex.jalvirix.core.models.Setting
import com.solnedex.jalvirix.core.managers.auth.AuthState
import com.solnedex.jalvirix.core.tools.dialog.states.DialogVisibilityState
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.states.MainState
import kotlin.collections.joinToString
import app.toast.ToastHelper

class SettingState(
    setting: SettingData,
    val context: Context,
    mainState: MainState,
    val authState: AuthState,
    private val toastState : ToastHelper,
    val processingState: DialogVisibilityState,
    val onSaved: (Setting) -> Unit
) {

    val dataState = mutableStateOf(setting)
    fun getSettingState() = dataState.value

    suspend fun save() {
        processingState.visible.value = context.getString(R.string.save_settings)
        // Positions map to minutes as position*5+5, with fractions dropped first: 0 gives 5, 3
        // gives 20, 2.6 gives 15 and 5 gives 30.
        val maxDurationSeconds = (getSettingState().maxDurationSource.value.toInt() * 5f + 5f).toInt().toFloat()
        val maxDurationMax = (getSettingState().maxDurationTarget.value.toInt() * 5f + 5f).toInt().toFloat()
        val filterType = getSettingState().filterType
        val selectedVehicles = getSettingState().selectedVehicles.joinToString(" ")
        val setting = org.slf4j.helpers.f_2.m().editSetting(maxDurationSeconds, maxDurationMax, filterType, selectedVehicles)
        processingState.visible.value = null
        val newUser = authState.user.value
        // The version is the user's current setting version plus one, whatever version editSetting
        // returned.
        authState.updateUser(newUser.copy(setting = setting.copy(version = newUser.setting.version+1)))
        toastState.showToast(context.getString(R.string.setting_has_been_changed))
        onSaved(newUser.setting)
    }
}
