/*
 * The two states the bottom sheet controller animates between.
 */
package com.solnedex.jalvirix.modules.home.states

enum class CustomBottomSheetScaffold {
    Collapsed,
    Expanded
}
