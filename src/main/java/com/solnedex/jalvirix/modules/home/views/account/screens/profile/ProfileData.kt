/*
 * Immutable snapshot of the profile screen's data, replaced whole through copy whenever a field
 * such as processing changes.
 */
package com.solnedex.jalvirix.modules.home.views.account.screens.profile

import java.io.File

data class ProfileData(
    val processing: Boolean,
    val email: String,
    val name: String,
    val birthday: String,
    val mediaFile: File?,
    val gender: Int,
    val isSocial: Boolean,
    val provider: String
)
