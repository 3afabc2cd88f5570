package com.solnedex.jalvirix.modules.home.views.account.screens.suggestion

import java.io.File

/**
 * Immutable snapshot. Change it with copy and assign the result to SuggestionState.suggestionData.
 */
data class SuggestionData(
    val attaching: Boolean,
    val guest: Boolean = true,
    val mediaFile: File?
)
