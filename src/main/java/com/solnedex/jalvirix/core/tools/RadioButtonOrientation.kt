/*
 * Names two orientations, Vertical and Horizontal, with no behavior attached.
 */
package com.solnedex.jalvirix.core.tools

enum class RadioButtonOrientation {
    Vertical, Horizontal
}
