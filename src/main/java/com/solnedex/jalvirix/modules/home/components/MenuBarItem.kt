package com.solnedex.jalvirix.modules.home.components

import androidx.compose.ui.graphics.painter.Painter

data class MenuBarItem(
    val view: Int,
    val icon: Painter,
    val action: () -> Unit
)
