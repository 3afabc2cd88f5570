/*
 * Holds the answer choices the suggestion options screen offers.
 */
package com.solnedex.jalvirix.modules.home.views.main.components

data class SuggestionLineState(
    val options: MutableList<SuggestionOption>,
)
