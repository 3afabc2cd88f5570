/*
 * Suspends while the home session collapses its bottom sheet if it is expanded.
 */
package com.solnedex.jalvirix.core.tools

import com.solnedex.jalvirix.modules.home.states.HomeStateHolder

suspend fun HomeStateHolder.collapseBottomSheet() {
    homeSession.collapseIfExpanded()
}
