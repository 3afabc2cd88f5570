/*
 * Draws the ic_back drawable tinted with the caller's color and labelled "back"; OptionsSection
 * puts it inside its back button.
 */
package com.solnedex.jalvirix.core.tools

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.solnedex.jalvirix.R

@Composable
fun BackIconContent(color: Color) {
    Icon(
        painter = painterResource(R.drawable.ic_back),
        contentDescription = "back",
        tint = color
    )
}
