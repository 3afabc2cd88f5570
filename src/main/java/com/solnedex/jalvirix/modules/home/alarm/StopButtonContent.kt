/*
 * Label for the alarm's stop button, used as Button content; its fixed colour ignores the button's
 * contentColor.
 */
package com.solnedex.jalvirix.modules.home.alarm

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

val StopButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = "Detener alarma",
        fontSize = 20.sp,
        color = Color.White
    )
}
