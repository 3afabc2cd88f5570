/*
 * Submits the password change: it closes the dialog, reads the three password inputs (throwing if
 * any is missing), marks the profile as processing, and enqueues the request with a
 * ProfileCallback that receives the same form.
 */
package com.solnedex.jalvirix.modules.home.views.account.screens.profile

import android.content.Context
import com.solnedex.jalvirix.core.api.request.RequestBodies
import com.solnedex.jalvirix.core.api.request.ApiRetrofitClient

internal fun securityTabSubmit(
    setOpen: (Boolean) -> Unit,
    profileState: ProfileState,
    context: Context
) {
    setOpen(false)
    val form = profileState.passwordForm.value
    val oldPassword = form.inputs["old_password"]!!.value
    val password = form.inputs["password"]!!.value
    val passwordConfirmation = form.inputs["password_confirmation"]!!.value
    profileState.toggleProcessing()
    RequestBodies.enqueueWithCallback(ApiRetrofitClient.api.password(
        oldPassword, password, passwordConfirmation), ProfileCallback(profileState, context, form, 0))
}
