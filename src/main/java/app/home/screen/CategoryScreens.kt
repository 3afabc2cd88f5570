/*
 * Renders the categories held in a PlaceState as a two-column grid, with the image, name and an
 * options button for each. CategoryTab splits the category list into pairs and passes its
 * onItemClick to each CategoryItem as that item's onClick. It attaches onItemLongClick as the
 * plain click on the whole item. When the state is selectable, each item also shows a checkbox.
 * The checkbox moves the category id into or out of the deleted ids through markDeleted and
 * restoreAddress.
 */
@file:JvmName("CategoryScreens")

package app.home.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Checkbox
import androidx.compose.material.IconButton
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.solnedex.jalvirix.core.models.Category
import com.solnedex.jalvirix.modules.home.states.PlaceState

@Composable
fun CategoryItem(category: Category, state: PlaceState, modifier: Modifier, onClick: (Category) -> Unit) {
    // The selectable flag and the deleted ids both come from this one read of the state.
    val placeData = state.getState()
    Column(
        modifier = modifier
    ) {
        // Image with the selection checkbox overlaid in its bottom-end corner
        Box {
            // Coil loads the photo asynchronously into a fixed 150dp square, and cropping fills
            // the square whatever the photo's aspect ratio.
            AsyncImage(
                model = category.photo,
                contentDescription = category.name,
                modifier = Modifier.size(150.dp),
                contentScale = ContentScale.Crop
            )

            // When the state is not selectable, no checkbox is composed at all, so the item shows
            // no selection marker.
            if(placeData.selectable){
                // Checked state is derived from the selected ids on every composition, so a toggle
                // only shows once markDeleted or restoreAddress updates that state.
                val markerState = placeData.deleted.contains(category.id)
                Checkbox(
                    checked = markerState,
                    onCheckedChange = {
                        if (markerState) state.restoreAddress(category.id) else state.markDeleted(category.id)
                    },
                    modifier = Modifier.align(Alignment.BottomEnd)
                )
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Weight 1f gives the name all the width the button leaves, which keeps the options
            // button at the row's end.
            Text(text = category.name, modifier = Modifier.weight(1f).padding(horizontal = 10.dp))
            // The content description includes the category name so each options button can be
            // told apart by accessibility services.
            IconButton(onClick = { onClick(category) }, content = { Icon(Icons.Filled.MoreVert, "Opciones ${category.name}") })
        }
    }
}

@Composable
fun CategoryTab(state: PlaceState,
                 onItemClick: (Category) -> Unit,
                 onItemLongClick: (Category) -> Unit) {
    // Until the place state holds the loaded categories the list is empty, so the empty-state
    // message can show briefly.
    val customKeywordData = state.getState().categories

    Column(
        modifier = Modifier.fillMaxSize()
    ) {

        if (customKeywordData.isEmpty()){
            Text(text = "No hay categorías creadas.", modifier = Modifier.padding(10.dp))
        }else{
            // For example, 5 categories give rows of 2, 2 and 1. The lone last item keeps weight
            // 0.5f and fills only half the row.
            customKeywordData.chunked(2).forEach { rowItems ->
                Row {
                    rowItems.forEach { item ->
                        CategoryItem(item, state,Modifier
                            .weight(0.5f)
                            .clickable { onItemLongClick(item) }, onItemClick)
                    }
                }
            }
        }
    }
}
