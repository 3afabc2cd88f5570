package app.support

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.home.screen.AddressCardContent
import com.solnedex.jalvirix.core.models.Address
import icons.AddressIconState

/**
 * A saved place as a card: its icon, alias and name. Tapping it runs onClick. While the list is in
 * selection mode (selected) it shows a switch whose changes go to onSelect; an editable card shows
 * the menu button, which runs onDismiss.
 */
object AddressCard {

    @JvmStatic
    @Composable
    fun render(
        address: Address,
        selected: Boolean = false,
        editable: Boolean = false,
        onSelect: (Boolean) -> Unit = {},
        onClick: () -> Unit = {},
        onDismiss: () -> Unit = {},
    ) {
        val icon = AddressIconState.all[address.iconId] ?: AddressIconState.all.getValue(1)
        val (checked, setChecked) = remember(address, selected) { mutableStateOf(false) }
        Card(Modifier.fillMaxWidth().padding(vertical = 4.dp).clickable(onClick = onClick), elevation = 2.dp) {
            AddressCardContent(icon, selected, checked, onSelect, setChecked, editable, onDismiss, address)()
        }
    }
}
