package com.solnedex.jalvirix.modules.home.views.account.screens.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// Contenido de los botones del perfil: "GUARDAR" (lockIcon) y "ACTUALIZAR" (updateIcon).
object ProfileTrailingIconContent {
    @JvmField
    val lockIcon: @Composable RowScope.() -> Unit = { with(ProfileButtonLabel.SAVE) { invoke() } }

    @JvmField
    val updateIcon: @Composable RowScope.() -> Unit = { with(ProfileButtonLabel.UPDATE) { invoke() } }
}
