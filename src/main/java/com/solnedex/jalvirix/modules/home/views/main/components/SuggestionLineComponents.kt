/*
 * Shows a radio list of suggestion options for a line and, once the user continues, swaps it for
 * the suggestion form built from that line, the chosen option and the auth state. Two remembered
 * values drive the screen: the option now selected, and whether the form is open. The options view
 * closes the form flag's loop by setting it through its continue button, and the form clears it
 * through its close callback.
 */
package com.solnedex.jalvirix.modules.home.views.main.components

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solnedex.jalvirix.core.managers.auth.AuthState
import com.solnedex.jalvirix.core.models.Line
import com.solnedex.jalvirix.modules.home.views.account.screens.suggestion.rememberSuggestionState
import com.solnedex.jalvirix.modules.home.views.account.screens.suggestion.SuggestionContent
import com.solnedex.jalvirix.DefaultAlignedColumn

@Composable
fun showSuggestionLine(
    suggestionLineState: MutableState<SuggestionLineState>,
    onBackPressed: () -> Unit,
    authState: AuthState,
    line: Line
) {
    val lineState = suggestionLineState.value
    // The first option starts selected, so the options list must not be empty or this read throws.
    // The remember call has no keys, so later changes to the state do not reset the choice.
    val (selected, onSelectedChange) = remember { mutableStateOf(lineState.options[0]) }

    // State to control if the suggestion content is shown
    val (showSuggestionContent, onShowSuggestionContentChange) = remember { mutableStateOf(false) }

    // Only one of the two views is composed at a time. Closing the form sets the flag back to
    // false and returns to the options with the earlier choice kept.
    if (showSuggestionContent) {
        SuggestionContent(rememberSuggestionState(line, selected, authState),
            { onShowSuggestionContentChange(false) }
        )
    } else {
        // The back handler is only composed while the options are shown, so back here calls
        // onBackPressed.
        BackHandler(enabled = true) { onBackPressed() }
        DefaultAlignedColumn(
            Modifier.padding(35.dp),
            Arrangement.Bottom,
            Alignment.CenterHorizontally
        ) {
            SuggestionOptionsContent(
                onShowSuggestionContentChange,
                lineState,
                selected,
                onSelectedChange)
        }
    }

}
