@file:JvmName("CheckboxOptionList")

package com.solnedex.jalvirix.core.tools

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

/**
 * A value that can be checked, with its label.
 */
data class CheckboxOption(val value: Int, val text: String)

/**
 * One checkbox row per option; checking or unchecking one hands the new list of checked values
 * (in the options' order) to onChange.
 */
@Composable
fun OptionGroup(options: List<CheckboxOption>, selected: List<Int>, onChange: (List<Int>) -> Unit) {
    Column {
        options.forEach { option ->
            val checked = option.value in selected
            Row(
                Modifier.fillMaxWidth().height(48.dp).toggleable(checked, role = Role.Checkbox) { check ->
                    onChange(options.map { it.value }.filter { if (it == option.value) check else it in selected })
                },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Checkbox(checked = checked, onCheckedChange = null)
                Text(option.text)
            }
        }
    }
}
