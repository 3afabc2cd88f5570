/*
 * Wraps caller content in a Column and returns it as a scaffold content lambda that applies the
 * scaffold's inner padding.
 */
package com.solnedex.jalvirix.core.tools

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun PaddedScaffoldContent(modifier: Modifier, content: @Composable ColumnScope.() -> Unit) : @Composable (PaddingValues) -> Unit {
    // The scaffold invokes this lambda later with its padding values; the padding is appended
    // after the given modifier, so modifiers set earlier sit outside that padding.
    return {
            paddingValues ->
        Column(modifier = modifier.padding(paddingValues)) {
            content()
        }
    }
}
