/*
 * Renders the saved places as a column. An empty list shows a fixed message. Otherwise each
 * address gets one AddressCard, with a toggle callback and a click handler built from the shared
 * PlaceState and dispatch. The selectable flag comes from the PlaceState's state value.
 */
@file:JvmName("AddressListScreen")

package app.home.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.support.AddressCard
import actions.AddressLongPressAction
import com.solnedex.jalvirix.core.models.Address
import com.solnedex.jalvirix.modules.home.states.PlaceState

@Composable
fun showAddressList(
    modifier: Modifier = Modifier,
    menu: List<Address>,
    pState: PlaceState,
    dispatch: (Address) -> Unit,
) {
    val state = pState.state

    // The caller's modifier is chained after fillMaxWidth and does not replace it.
    Column(modifier = Modifier.fillMaxWidth().then(modifier)) {

        if (menu.isEmpty()) {
            Text(
                text = "No hay lugares creados.",
                modifier = Modifier.padding(10.dp)
            )
        }

        else {
            menu.forEach {
                // This is remembered per pState and address, so recomposition reuses the same
                // lambda. true marks the address id as deleted, and false restores it.
                val option = remember(pState, it) { { on: Boolean -> if (on) pState.markDeleted(it.id) else pState.restoreAddress(it.id) } }
                // The handler is rebuilt only when dispatch, pState or the address changes.
                val dispatchEvent = remember(dispatch, pState, it) { AddressLongPressAction(dispatch, 1, pState, it) }
                AddressCard.render(it, state.value.selectable, onSelect = option, onClick = dispatchEvent)
            }
        }
    }
}
