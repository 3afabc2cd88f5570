package com.solnedex.jalvirix.modules.home.views.account.screens.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// Íconos de los campos del perfil (ProfileIconContent 0 y 1) y la etiqueta del botón que guarda.
@Suppress("UNCHECKED_CAST")
val emailItem = ProfileIconContent.emailIcon as @Composable () -> Unit

@Suppress("UNCHECKED_CAST")
val accountItem = ProfileIconContent.accountIcon as @Composable () -> Unit

val lockItem: @Composable RowScope.() -> Unit = ProfileTrailingIconContent.lockIcon
