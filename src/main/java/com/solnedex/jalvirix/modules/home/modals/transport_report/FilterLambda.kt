/*
 * Packs two callbacks into one function object, and the constructor used decides which one it
 * becomes. The two-state constructor gives a selection handler that takes a String. The
 * TransportReportState constructor gives a list-content builder that takes a LazyListScope.
 */
package com.solnedex.jalvirix.modules.home.modals.transport_report

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

import com.solnedex.jalvirix.core.tools.ListItemAccessor

class FilterLambda private constructor(
    private val mode: Int,
    private val first: MutableState<String>,
    private val second: Any
) : (Any) -> Unit {

    constructor(first: MutableState<String>, second: MutableState<String>) : this(0, first, second)

    constructor(filterState: TransportReportState, first: MutableState<String>) : this(1, first, filterState)

    /**
     * mode is 0 for the two-state constructor and 1 for the filter-state one, and second is cast
     * back to match it.
     */
    override operator fun invoke(value: Any) {
        when (mode) {
            0 -> {
                val str = value as String
                first.value = str
                (second as MutableState<String>).value = "Todos"
            }

            else -> {
                val filterState = second as TransportReportState
                val scope = value as LazyListScope
                // The filter list is read once here, and each row is drawn by ReportItemRenderer
                // with first as its state and kind 0.
                val items = filterState.selectedFilter.value
                scope.items(count = items.size, contentType = ListItemAccessor(2, items)) { idx: Int ->
                    ReportItemRenderer(
                        items = items, state = first, kind = 0
                    )(idx)
                }
            }
        }
    }
}
