/*
 * Supplies two shared empty ColumnScope content instances that only let a skipping composer skip
 * their group.
 */
package com.solnedex.jalvirix

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer

// Column content that renders nothing; it only skips when its inputs are unchanged
class ColumnContentLambda(
    val kind: Int // 0 = EMPTY_CONTENT, 1 = DEFAULT_CONTENT
) : Function3<ColumnScope, Composer, Int, Unit> {
 override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
    when (kind) {
        0 -> {
            // With changed = 16, the masked value is 16, so the group is skipped; with changed =
            // 17, it is 17, and nothing is skipped or drawn.
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        }
        else -> {
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        }
    }
}

companion object {
    @JvmField
    val EMPTY_CONTENT = ColumnContentLambda(0)
    @JvmField
    val DEFAULT_CONTENT = ColumnContentLambda(1)
}
}
