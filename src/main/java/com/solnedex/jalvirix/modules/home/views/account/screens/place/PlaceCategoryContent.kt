package com.solnedex.jalvirix.modules.home.views.account.screens.place

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.solnedex.jalvirix.core.tools.TabOption
import com.solnedex.jalvirix.core.tools.TabPager
import com.solnedex.jalvirix.modules.home.states.PlaceData
import com.solnedex.jalvirix.modules.home.states.PlaceState
import components.renderPlaceState
import kotlinx.coroutines.CoroutineScope

class PlaceCategoryContent(
    val pagerState: PagerState,
    val categoryState: PlaceState,
    val onSelect: (List<MenuBottomOption>) -> Unit,
    val scope: CoroutineScope,
    val snackbarState: ModalBottomSheetState,
    val placeState: PlaceData
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // Modifier.weight is only defined inside ColumnScope, so invoke must be called with the
        // scope of an enclosing Column.
        with(columnScope) {
            // With weight(1f) the pager takes whatever height is left after renderPlaceState,
            // which has no weight, is measured.
            TabPager(
                modifier = Modifier.weight(1f),
                tabs = listOf(
                    TabOption("CATEGORÍAS") {
                        categoryTabContent(
                            categoryState = categoryState,
                            onSelect = onSelect,
                            scope = scope,
                            snackbarState = snackbarState
                        )
                    },
                    TabOption("TODOS") {
                        allTabContent(
                            placeState = placeState,
                            categoryState = categoryState,
                            onSelect = onSelect,
                            scope = scope,
                            snackbarState = snackbarState
                        )
                    }
                ),
                pagerState = pagerState,
                onPageChange = remember(categoryState) {
                    CategorySelectHandler(categoryState, 2)
                }
            )

            // Rebuilt only when either the pager state or the category state instance changes.
            val filterHandler = (remember(pagerState, categoryState) {
                PlacePagerAction(pagerState, categoryState)
            })
            renderPlaceState(
                categoryState,
                filterHandler
            )
        }
    }
}
