/*
 * Builds the profile screen's state from the signed-in user and keeps it across recompositions
 * until authState's user value changes; it is then rebuilt, which drops any unsaved edits. It
 * holds a ProfileData snapshot and two separate FormStates, one for personal data and one for the
 * password change, and receives authState and onUpdated.
 */
package com.solnedex.jalvirix.modules.home.views.account.screens.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.form.FieldType
import app.form.FormField
import app.form.FormState
import com.solnedex.jalvirix.core.managers.auth.AuthState

/**
 * El perfil parte del usuario actual: datos personales (correo, nombre, nacimiento, género) y el
 * formulario de contraseña vacío. Se rehace cuando cambia el usuario.
 */
@Composable
fun rememberProfileState(authState: AuthState, onUpdated: () -> Unit): ProfileState {
    val user = authState.user.value
    // Keyed on the user object, so a new user value yields fresh forms.
    return remember(user) {
        // Gender becomes an index: "M" gives 0 and any other value gives 1. A null email becomes
        // an empty string in both the snapshot and the form.
        ProfileState(
            ProfileData(false, user.email ?: "", user.name, user.birthday, null,
                if (user.gender == "M") 0 else 1, user.isSocial, user.provider),
            FormState(mapOf(
                "email" to FormField(user.email ?: "", FieldType.EMAIL),
                "name" to FormField(user.name),
                "birthday" to FormField(user.birthday),
            )),
            FormState(mapOf(
                "old_password" to FormField("", FieldType.PASSWORD),
                "password" to FormField("", FieldType.PASSWORD),
                "password_confirmation" to FormField("", FieldType.PASSWORD),
            )),
            authState,
            onUpdated
        )
    }
}
