/*
 * Builds the reset screen's state: a form prefilled with the link's email and empty password
 * fields, a ResetState carrying storage, token and success callback, and a login navigation
 * callback, then renders ResetView.
 */
package com.solnedex.jalvirix.modules.reset

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import com.solnedex.jalvirix.shared.api.ApiToken

import app.form.FieldType
import app.form.FormField
import app.form.FormState

@Composable
internal fun ResetContent(activity: ResetActivity, token: String, email: String) {
    val authManager = activity.authStorage
    val onRestored = remember<(ApiToken) -> Unit>(activity) { activity::onSocialAuthSuccess }
    // Rebuilt on each recomposition, but the remember below keeps only the first value.
    val initialForm = FormState(mapOf("email" to FormField(email, FieldType.EMAIL), "password" to FormField("", FieldType.PASSWORD), "password_confirmation" to FormField("", FieldType.PASSWORD)))
    val formState = remember { mutableStateOf(initialForm) }
    val resetState = remember { ResetState(formState, authManager, onRestored, token) }
    val navigate = remember(activity) { { activity.navigateToLogin() } }
    ResetView(resetState, navigate)
}
