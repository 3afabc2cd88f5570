/*
 * A selection callback that writes the tapped RoadItem, then its index, into two Compose states.
 * Anything that reads either state recomposes.
 */
package com.solnedex.jalvirix.modules.home.modals.transport_report

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

class RoadSelectionLambda(
    private val selectedItem: MutableState<RoadItem>,
    private val selectedIndex: MutableIntState
) : (RoadItem, Int) -> Unit {
    override operator fun invoke(roadItem: RoadItem, index: Int) {
        selectedItem.value = roadItem
        selectedIndex.intValue = index
    }
}
