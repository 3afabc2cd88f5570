/*
 * Draws an exposed dropdown and must be invoked inside an ExposedDropdownMenuBox scope. It shows a
 * text field with the title and, below it, a menu of options. The caller owns the expanded state
 * and the selection, and this class reports changes only through onSelected and onClear. onClear's
 * Boolean is the requested expanded state.
 */
package app.form

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBoxScope
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

/**
 * Fields are plain values, so a new instance is needed whenever any input changes.
 */
@OptIn(ExperimentalMaterialApi::class)
class DropdownMenuContent(
    private val title: String,
    private val enabled: Boolean,
    private val showError: Boolean,
    private val onSelected: (String) -> Unit,
    private val expanded: Boolean,
    val onClear: (Boolean) -> Unit,
    private val placeholder: String,
    private val options: ArrayList<String>,
) {
    @Composable
    operator fun invoke(
        scope: ExposedDropdownMenuBoxScope
    ) {
        val colors = ExposedDropdownMenuDefaults.textFieldColors(backgroundColor = Color.Transparent)

        BaseTextField(
            value = title,
            enabled = enabled,
            isError = showError,
            label = { Text(text = placeholder) },
            onValueChange = remember(enabled, onSelected) {
                // Typed text is forwarded only while `enabled` is true
                ConditionalHandler(onSelected, enabled)
            },
            trailingIcon = {
                ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded, onIconClick = { onClear(!expanded) })
            },
            colors = colors,
        )

        // Remembering the lambda keeps the same instance across recompositions while onClear stays
        // the same.
        val onDismiss = remember(onClear) { { onClear(false) } }

        val content: @Composable ColumnScope.() -> Unit = {
            options.forEach { option ->
                DropdownMenuItem(onClick = {
                    onSelected(option)
                    onClear(false)
                }) {
                    Text(text = option)
                }
            }
        }

        scope.ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = onDismiss,
            content = content
        )
    }
}
