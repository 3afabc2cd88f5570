/*
 * Lays out radio options in a row or column, sharing one remembered integer state across every
 * option row. Each row compares its option's value with that state to draw its selection, and a
 * tap writes the value into the state before reporting it through onOptionSelected.
 */
package com.solnedex.jalvirix.core.tools

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

@Composable
fun RadioGroup(
    modifier: Modifier = Modifier,
    options: List<RadioButtonOption>,
    selectedValue: Int,
    orientation: RadioButtonOrientation = RadioButtonOrientation.Vertical,
    onOptionSelected: (Int) -> Unit
) {

    // Without a key, selectedValue only seeds the state on first composition; a different value
    // passed later does not move the marked option.
    val selectedOption = remember { mutableIntStateOf(selectedValue) }

    if(orientation == RadioButtonOrientation.Horizontal) {
        Row(modifier = modifier) {
            options.forEach {
                // weight(1f, true) gives each option an equal share of the row's width, e.g. three
                // options get a third each.
                RadioOption(onOptionSelected, selectedOption, Modifier.weight(1f, true), it)
            }
        }
    } else {
        Column(modifier = modifier, horizontalAlignment = Alignment.Start) {
            options.forEach {
                RadioOption(onOptionSelected, selectedOption, Modifier.fillMaxWidth(), it)
            }
        }
    }
}

@Composable
fun RadioOption(
    onOptionSelected: (Int) -> Unit,
    selectedOption: MutableIntState,
    modifier: Modifier,
    option: RadioButtonOption
) {
    // The whole 48 dp row is the selectable target, so tapping the label also selects; options
    // sharing a value are marked together.
    Row(
        Modifier
            .height(48.dp)
            .selectable(
                selected = option.value == selectedOption.intValue,
                onClick = {
                    selectedOption.intValue = option.value
                    onOptionSelected(option.value)
                },
                role = Role.RadioButton
            )
            .then(modifier),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With onClick null the button takes no clicks itself, leaving them to the row.
        RadioButton(
            selected = option.value == selectedOption.intValue,
            onClick = null,
            modifier = Modifier.padding(0.dp, 0.dp, 8.dp, 0.dp)
        )
        Text(text = option.text)
    }
}

