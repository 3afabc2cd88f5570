/*
 * Turns a mode code into a no-argument action on RouteSuggestionState that can be used wherever a
 * () -> Unit is expected.
 */
package com.solnedex.jalvirix.modules.home.modals.route_suggestion

class StateActionCallback(
    private val state: RouteSuggestionState,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            // RESET and CLOSE both clear every line and switch loading off.
            RESET, CLOSE -> {
                state.updateLines(emptyList())
                state.isLoading.value = false
            }

            else -> {
                // Remove the last drawn line
                if (state.lines.isNotEmpty()) {
                    // Any other mode, such as POINT, drops the last line. For example, lines [a,
                    // b, c] give subList(0, 2), which is [a, b].
                    state.updateLines(
                        state.lines.subList(0, state.lines.lastIndex))
                }
            }
        }
    }

    companion object {
        const val POINT: Int = 2
        const val RESET: Int = 0
        const val CLOSE: Int = 1
    }
}
