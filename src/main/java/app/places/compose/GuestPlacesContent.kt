/*
 * Renders the body of the "Mis Lugares" tab. Guests get an invitation text and a register button.
 * Signed-in users see nothing until categories finish loading, then either an empty-state message
 * or every address from all categories merged into one sorted list.
 */
package app.places.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.solnedex.jalvirix.core.models.Address
import com.solnedex.jalvirix.core.models.Category
import com.solnedex.jalvirix.core.managers.auth.AuthState
import com.solnedex.jalvirix.modules.home.managers.category.CategoryState

@Composable
fun GuestPlacesContent(
    authManager: AuthState,
    categoryManager: CategoryState,
    onSelect: (Address) -> Unit,
    placesState: State<List<Category>>,
) {
    // The guest check comes first, so a guest never sees addresses even when categories are
    // already loaded.
    if (authManager.user.value.isGuest) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = "Sé usuario de JalviRix y podrás guardar tus lugares frecuentes.",
                modifier = Modifier.padding(20.dp),
                textAlign = TextAlign.Center,
            )
            // Mode 0 makes the click call authManager.register().
            Button(onClick = GuestSessionAction(authManager, 0)) {
                // Invokes the RowScope label lambda with the Button's own row scope as receiver.
                LabelContent.registerLabel(this)
            }
        }
    } else if (!categoryManager.isLoading.value) {
        // Merges addresses across categories without removing duplicates; two categories holding 2
        // and 3 addresses yield 5 entries, ordered by UsesComparator(1).
        val addresses = placesState.value.flatMap { it.addresses }.sortedWith(UsesComparator(1))
        // This is reached only after loading ends, so an empty list means no places exist rather
        // than data still pending.
        if (addresses.isEmpty()) {
            Text(text = "No hay lugares creados.", modifier = Modifier.padding(10.dp))
        } else {
            AddressList(addresses, onSelect)
        }
    }
}
