/*
 * Pairs a drawable resource icon with the click action for a right-side button.
 */
package com.solnedex.jalvirix.core.tools

import androidx.annotation.DrawableRes

data class RightButtonOption(
    @DrawableRes val icon: Int,
    val onAction: () -> Unit,
)
