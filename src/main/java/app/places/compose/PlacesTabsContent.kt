/*
 * Builds the tab pager for the place modal. A fixed first tab shows GuestPlacesContent, and one
 * tab per given category follows it. Guest and loading handling apply only to the first tab, since
 * category tabs list their addresses directly.
 */
package app.places.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solnedex.jalvirix.core.models.Address
import com.solnedex.jalvirix.core.models.Category
import com.solnedex.jalvirix.core.managers.auth.AuthState
import com.solnedex.jalvirix.core.tools.TabOption
import com.solnedex.jalvirix.core.tools.TabPager
import com.solnedex.jalvirix.modules.home.managers.category.CategoryState

@Composable
fun PlacesTabsContent(
    categories: List<Category>,
    authManager: AuthState,
    categoryManager: CategoryState,
    onSelect: (Address) -> Unit,
    tabState: State<List<Category>>,
) {
    Column(
        modifier = Modifier.padding(horizontal = 10.dp).fillMaxSize()
    ) {
        // The plus operator returns a new list, so "Mis Lugares" always stays first; two
        // categories give three tabs.
        val tabs = mutableListOf<TabOption>(
            TabOption("Mis Lugares") {
                GuestPlacesContent(authManager, categoryManager, onSelect, tabState)
            },
        ) + categories.map {
            // The tab title is the category name, and its addresses use UsesComparator(2), an
            // ordering separate from the first tab's.
            TabOption(it.name) { AddressList(it.addresses.sortedWith(UsesComparator(2)), onSelect) }
        }
        TabPager(tabs = tabs, enabled = true)
    }
}
