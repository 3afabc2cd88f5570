package com.solnedex.jalvirix.core.tools.validator

/**
 * Border style for a text field: none, or an outlined box.
 */
internal enum class TextFieldDecoration {
    None, Outlined
}
