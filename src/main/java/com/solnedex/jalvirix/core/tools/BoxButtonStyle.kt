/*
 * Enumerates the three styles a box button can use.
 */
package com.solnedex.jalvirix.core.tools

enum class BoxButtonStyle {
    Primary,
    Dark,
    Light
}
