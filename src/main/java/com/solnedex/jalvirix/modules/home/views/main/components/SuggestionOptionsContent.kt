/*
 * Draws a heading, a single-choice group of radio rows and a full-width continue button inside the
 * caller's column. Each row reports a tap through onSelect, and the caller owns which option
 * counts as selected. The continue button calls onClose with true, which the line screen uses to
 * open the suggestion form.
 */
package com.solnedex.jalvirix.modules.home.views.main.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material.Button
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun ColumnScope.SuggestionOptionsContent(
    onClose: (Boolean) -> Unit,
    state: SuggestionLineState,
    selected: SuggestionOption,
    onSelect: (SuggestionOption) -> Unit
) {
    Text("CUÉNTANOS", fontSize = 25.sp)
    Column(Modifier.selectableGroup().padding(vertical = 15.dp), Arrangement.Top, Alignment.Start) {
        // A row counts as selected when its text equals the selected option's text. Two options
        // with the same text would both show as selected.
        state.options.forEach { profile ->
            val profileSelected = profile.text == selected.text
            Row(
                Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .selectable(
                        selected = profileSelected,
                        role = Role.RadioButton,
                        onClick = {
                            onSelect(profile)
                        }
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The radio has no click handler of its own, so the whole 56 dp row, marked with
                // the radio-button role, is the single touch target.
                RadioButton(
                    selected = profileSelected,
                    onClick = null
                )
                Text(profile.text)
            }
        }
    }
    // This passes true whatever the selection is. The caller treats true as "show the form" for
    // the currently selected option.
    Button(
        onClick = { onClose(true) },
        modifier = Modifier.fillMaxWidth()
    ) {
        with(DialogButtonLabel.continueButton) { label() }
    }
}
