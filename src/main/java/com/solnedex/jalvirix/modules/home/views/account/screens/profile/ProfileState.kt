/*
 * Holds the profile screen's Compose state: the profile data, a general error message and the
 * profile and password forms. Each sits in its own MutableState, so the UI recomposes when any of
 * them is replaced. Initial values come from the constructor, and authState and onUpdated are kept
 * as given.
 */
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
     * Written by toggleProcessing and, with a picked photo or gender, by AvatarUpdateCallback;
     * reads use getProfileData.
     */
    val profileDataState: MutableState<ProfileData> = mutableStateOf(profileData_)
    val errorState = mutableStateOf<String?>(null)
    val form = mutableStateOf<FormState>(form_)
    val passwordForm = mutableStateOf<FormState>(passwordForm_)
    fun getProfileData(): ProfileData{
        return profileDataState.value
    }

    /**
     * Reads the current value before writing a copy, so two calls in a row restore the original
     * flag.
     */
    fun toggleProcessing(){
        profileDataState.value = getProfileData().copy(
            processing = !getProfileData().processing
        )
    }
}
