/*
 * Runs the given content directly in the caller's column scope, adding no layout of its own.
 */
package com.solnedex.jalvirix

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

@Composable
fun ColumnScope.AppThemeColumnContent(content: @Composable ColumnScope.() -> Unit) = content()
