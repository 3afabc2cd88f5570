/*
 * Holds a composable that takes an untyped scope and calls it after casting the scope according to
 * kind.
 */
package com.solnedex.jalvirix

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

class ScopedContent(val content: @Composable (Any) -> Unit, val kind: Int) {
    @Composable
    operator fun invoke(scope: Any) {
        // kind 0 expects an AnimatedVisibilityScope and 2 a RowScope. 1 or any other value expects
        // a ColumnScope, and a scope of a different type makes the cast throw ClassCastException.
        when (kind) {
            0 -> content(scope as AnimatedVisibilityScope)
            1 -> content(scope as ColumnScope)
            2 -> content(scope as RowScope)
            else -> content(scope as ColumnScope)
        }
    }
}
