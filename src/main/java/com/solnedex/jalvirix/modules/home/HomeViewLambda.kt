/*
 * Wraps three home-screen callbacks in one Function1 type: kind picks which suspend action an
 * invocation launches in scope, and first and second carry the values that action needs.
 */
package com.solnedex.jalvirix.modules.home

import com.solnedex.jalvirix.core.models.Line
import com.solnedex.jalvirix.core.models.Step
import com.solnedex.jalvirix.modules.home.states.HomeStateHolder
import com.solnedex.jalvirix.modules.home.states.JourneyState
import com.solnedex.jalvirix.modules.home.states.BottomSheetVisibilityState
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.map.states.JourneyMapState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HomeViewLambda<T, U, V>(
    val scope: CoroutineScope,
    val first: U,
    val second: V,
    val kind: Int,
): kotlin.jvm.functions.Function1<T, Unit> {
    /**
     * JOURNEY
     */

    override operator fun invoke(arg: T) {
        // Each branch casts first, second and arg to the types it expects, so a wrong combination
        // fails with ClassCastException only when invoked. Every kind other than 0 and 1, such as
        // 2 or -1, takes the else branch.
        when (kind) {
            0 -> {
                val onLine = first as (Line?) -> Unit
                val holder = second as HomeStateHolder
                val line = arg as Line
                // invoke returns at once; the action runs later in scope and stops if scope is
                // cancelled.
                scope.launch {
                    LineDetailCollapse(
                        onLine,
                        line,
                        holder
                    )
                }
            }

            1 -> {
                val navigationState = first as BottomSheetVisibilityState
                val mapState = second as JourneyMapState
                val step = arg as Step
                scope.launch {
                    StepDrawSync(
                        navigationState,
                        mapState,
                        step
                    )
                }
            }

            else -> {
                val journeyState = first as JourneyState
                val holder = second as HomeStateHolder
                val index = arg as Int
                scope.launch {
                    HomeSheetCollapse(
                        journeyState,
                        index,
                        holder
                    )
                }
            }
        }
    }
}
