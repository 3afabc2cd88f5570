/*
 * Shows one category's detail screen. A 150dp header stacks the photo, a dark overlay, and a row
 * with the back button, the name and an overflow menu. Below it come a scrollable address list and
 * a search section. The caller controls the menu: enabled opens it, and onAction(true) or
 * onAction(false) asks the caller to open or close it.
 */
package app.places.compose

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.solnedex.jalvirix.ColumnAppTheme
import com.solnedex.jalvirix.core.models.Address
import com.solnedex.jalvirix.core.models.Category
import com.solnedex.jalvirix.modules.home.states.PlaceState

@Composable
fun CategoryPaddedContent(
    values: PaddingValues,
    scrollState: ScrollState,
    category: Category,
    state: PlaceState,
    onAddressClick: (Address) -> Unit,
    onClose: () -> Unit,
    onAction: (Boolean) -> Unit,
    enabled: Boolean
) {
    // The caller's padding values are applied to the whole column.
    ColumnAppTheme(modifier = Modifier.padding(values)) {
        // Box children draw in order, so the image is at the bottom, the overlay is next, and the
        // row is on top.
        Box(modifier = Modifier.height(150.dp)) {
            // Crop fills the box without stretching and trims whatever overflows.
            AsyncImage(
                model = category.photo,
                contentDescription = "Photo",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            // Dark overlay so the title stays readable over the photo
            Box(modifier = Modifier.alpha(0.35f).background(Color.Black).fillMaxSize())
            // The row sits at the bottom end of the header.
            Row(modifier = Modifier.align(Alignment.BottomEnd)) {
                // weight(1f) gives this row all spare width, which pushes the menu button to the
                // far end.
                Row(
                    modifier = Modifier.weight(1f),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    IconButton(onClick = onClose) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                    Text(
                        text = category.name,
                        color = Color.White,
                        fontSize = 25.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                Box {
                    // The tap only reports true; the menu shows once the caller passes enabled
                    // back as true.
                    IconButton(onClick = { onAction(true) }) {
                        Icon(Icons.Filled.MoreVert, contentDescription = null)
                    }
                    DropdownMenu(
                        expanded = enabled,
                        onDismissRequest = { onAction(false) }
                    ) {
                        // The menu items get the same onAction, so they can close the menu.
                        CategoryMenuItems(onAction = onAction, state = state, category = category)
                    }
                }
            }
        }
        // weight(1f) gives the list the column's leftover height. The scroll state comes from the
        // caller, so the caller keeps the scroll position.
        AddressesList(
            modifier = Modifier.verticalScroll(scrollState).weight(1f),
            addresses = category.addresses,
            state = state,
            onPress = onAddressClick
        )
        // Dismissing the search calls closeSearch on the shared PlaceState.
        Search(state = state, onDismiss = { state.closeSearch() })
    }
}
