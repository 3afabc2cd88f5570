package com.solnedex.jalvirix.modules.home.views.account.screens.profile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.solnedex.jalvirix.core.managers.auth.AuthState
import app.form.FormState

class ProfileState(
    profileData_: ProfileData,
    form_: FormState,
    passwordForm_: FormState,
    val authState: AuthState,
    val onUpdated: () -> Unit
){
    /**
     * This is private so that writes go through toggleProcessing; reads use getProfileData.
     */
    private val profileData: MutableState<ProfileData> = mutableStateOf(profileData_)
    val errorState = mutableStateOf<String?>(null)
    val form = mutableStateOf<FormState>(form_)
    val passwordForm = mutableStateOf<FormState>(passwordForm_)
    fun getProfileData(): ProfileData{
        return profileData.value
    }

    /**
     * This flips rather than sets, so two calls cancel each other out. Each call that turns
     * processing on needs one matching call that turns it off.
     */
    fun toggleProcessing(){
        profileData.value = getProfileData().copy(
            processing = !getProfileData().processing
        )
    }
}
