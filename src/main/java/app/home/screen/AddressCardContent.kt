/*
 * Builds an address card body as a composable lambda instead of composing it directly, so it draws
 * only when invoked inside a composition. The row holds a 30 dp tinted icon, a column with the
 * bold alias above the name, and at most one trailing control: a switch when showSwitch is set,
 * otherwise an overflow-menu button when showPlaceholder is set.
 */
package app.home.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.colorResource
import icons.AddressIconState
import com.solnedex.jalvirix.core.models.Address

fun AddressCardContent(
    state: AddressIconState,
    showSwitch: Boolean,
    checked: Boolean,
    onAction: (Boolean) -> Unit,
    onToggle: (Boolean) -> Unit,
    showPlaceholder: Boolean,
    onClick: () -> Unit,
    address: Address,
): @Composable () -> Unit = {
    val sp10 = 10.dp
    val modifier = Modifier.padding(sp10)
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon drawable and tint are resource ids from AddressIconState, resolved here with
        // painterResource and colorResource.
        Icon(
            painter = painterResource(id = state.iconRes),
            contentDescription = "Icon",
            tint = colorResource(state.tint),
            modifier = Modifier.size(30.dp)
        )
        // weight(1f) from the row scope gives this column all width left over after the icon and
        // the trailing control, so long text is cut with an ellipsis on one line.
        Column(
            modifier = Modifier.padding(horizontal = sp10).weight(1.0f)
        ) {
            Text(
                text = address.alias,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Text(
                text = address.name,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        if (showSwitch) {
            // The new value goes to onAction first, then to onToggle; the switch only shows the
            // checked value the caller passes in.
            Switch(checked = checked, onCheckedChange = { value ->
                onAction(value)
                onToggle(value)
            })
            // Leaving the row here means a card with a switch never also shows the overflow
            // button, even when showPlaceholder is true.
            return@Row
        }
        if (showPlaceholder) {
            IconButton(
                onClick = onClick
            ) {
                Icon(Icons.Filled.MoreVert, contentDescription = null)
            }
        }
    }
}
