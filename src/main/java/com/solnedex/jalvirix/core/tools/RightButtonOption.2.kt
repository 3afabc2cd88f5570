package com.solnedex.jalvirix.core.tools

/**
 * icon is a drawable resource id, given to painterResource in ActionContent.
 */
data class RightButtonOption(
    val icon: Int,
    val onAction: () -> Unit
)
