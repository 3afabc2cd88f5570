/*
 * One ApiCallback serves several requests, and kind decides how target and payload are cast and
 * used. Kind 0 passes a User to a callback, taking the payload user on error and the result user
 * on success. Kind 1 handles address deletion for a PlaceState: success removes the deleted
 * addresses, failure dismisses the dialog, and completion dismisses and clears it and turns
 * selection off. Kind 2 stores an ApiStatus and copies its fields into the about screen data, and
 * any other kind updates the profile. Outcomes a kind does not list are ignored.
 */
package com.solnedex.jalvirix.core.managers.auth

import android.content.Context
import android.widget.Toast
import com.solnedex.jalvirix.R
import com.solnedex.jalvirix.core.models.Address
import com.solnedex.jalvirix.core.models.User
import com.solnedex.jalvirix.core.models.api.ApiCallback
import com.solnedex.jalvirix.core.models.api.ApiError
import com.solnedex.jalvirix.core.models.api.ApiStatus
import com.solnedex.jalvirix.modules.home.states.PlaceState
import com.solnedex.jalvirix.modules.home.views.account.screens.about.AboutScreenState
import com.solnedex.jalvirix.modules.home.views.account.screens.profile.ProfileState
import app.journey.state.StateHolderViewModel

/**
 * target and payload must match the types expected for kind, because a mismatch throws
 * ClassCastException inside the callback.
 */
class AuthResultHandler(
    private val kind: Int,
    private val target: Any,
    private val payload: Any
) : ApiCallback() {

    override fun onError(apiError: ApiError) {
        when (kind) {
            0 -> {
                // On error, kind 0 falls back to the user given as payload, so the callback still
                // receives a User.
                val callback = target as (User) -> Unit
                val user = payload as User
                callback.invoke(user)
            }
        }
    }

    override fun onFailure() {
        when (kind) {
            1 -> {
                val placeState = target as PlaceState
                placeState.requestDialogState.dismiss()
            }
        }
    }

    override fun onComplete() {
        when (kind) {
            1 -> {
                val placeState = target as PlaceState
                placeState.requestDialogState.dismiss()
                placeState.requestDialogState.clear()
                placeState.setSelectable(false)
            }
        }
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            0 -> {
                val callback = target as (User) -> Unit
                val user = result as User
                callback.invoke(user)
            }
            1 -> {
                val placeState = target as PlaceState
                val categoryState = placeState.categoryState
                val deletedAddresses = payload as List<Address>
                // Drops the deleted addresses from every category
                categoryState.removeAddresses(deletedAddresses)
            }
            2 -> {
                // Kind 2 expects result to be an ApiStatus, target a StateHolderViewModel and
                // payload an AboutScreenState.
                val apiStatus = result as ApiStatus
                val vm = target as StateHolderViewModel
                vm.stateHolder.setValue(apiStatus)

                val aboutScreenState = payload as AboutScreenState
                // copy keeps every other aboutData field and replaces only the four values taken
                // from the status.
                aboutScreenState.aboutData = aboutScreenState.aboutData.copy(
                    newVersion = apiStatus.lastVersion,
                    fbPage = apiStatus.fbPage,
                    igPage = apiStatus.igPage,
                    adminEmail = apiStatus.adminEmail
                )
            }
            else -> {
                // Every kind other than 0, 1 and 2 lands here, so result must be a User, target a
                // ProfileState and payload a Context for the toast.
                val user = result as User
                val profileState = target as ProfileState
                profileState.toggleProcessing()
                profileState.authState.updateUser(user)
                val context = payload as Context
                Toast.makeText(context, context.getString(R.string.successfully_updated), Toast.LENGTH_SHORT).show()
                profileState.onUpdated()
            }
        }
    }
}
