/*
 * Declares two decoration choices, None and Outlined, with no extra data.
 */
package com.solnedex.jalvirix.core.tools.validator

enum class TextFieldDecoration {
    None, Outlined
}
