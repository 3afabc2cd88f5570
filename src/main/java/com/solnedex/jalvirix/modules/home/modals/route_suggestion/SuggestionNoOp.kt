/*
 * A suspend handler that takes a suggestion and does nothing.
 */
package com.solnedex.jalvirix.modules.home.modals.route_suggestion

import com.solnedex.jalvirix.core.models.Suggestion

internal suspend fun suggestionNoOp(
    suggestion: Suggestion,
){}
