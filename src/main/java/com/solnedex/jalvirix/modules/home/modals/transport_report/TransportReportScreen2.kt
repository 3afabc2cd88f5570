/*
 * Lays out the transport report step for a chosen site: a header, a small map with one marker, the
 * site title, a search field, a horizontal row of filter chips and then the road list. The caller
 * owns the search text, the chip selection and the map-loaded flag as `MutableState`s; this code
 * only writes them, and filtering happens elsewhere. Road rows come from `reportState.roadItems`,
 * and the list's clear action empties that state.
 */
package com.solnedex.jalvirix.modules.home.modals.transport_report

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.maps.android.compose.MarkerState as F_2
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.Marker
import com.solnedex.jalvirix.core.tools.map.states.MapCameraHelper
import com.solnedex.jalvirix.modules.home.managers.place.Site
import com.solnedex.jalvirix.shared.setup.TransportReportSetup

/**
 * The function is an extension on `ColumnScope`, so it must be called inside a Column.
 * `onLoadRoads` and `onSelectRoad` are not used here; they are passed straight to
 * `RoadItemsContent`.
 */
@Composable
fun ColumnScope.TransportReportScreen2(
    site: Site?,
    reportState: TransportReportState,
    onLoadRoads: (RoadItem, Int) -> Unit,
    onSelectRoad: (RoadItem, Int) -> Unit,
    setup: TransportReportSetup,
    mapState: MapCameraHelper,
    mapLoaded: MutableState<Boolean>,
    markerState: F_2,
    searchText: MutableState<String>,
    selectedRoads: MutableState<String>
) {
    Column {
        // With a null site the outer Column stays empty and none of the report is drawn.
        site?.let {
            Column(modifier = Modifier.padding(5.dp)) {
                // Header
                Text(
                    text = setup.information,
                    modifier = Modifier.padding(5.dp),
                    fontSize = 20.sp,
                    textAlign = TextAlign.Center
                )

                // Location / map
                Box(modifier = Modifier.fillMaxWidth().height(160.dp)) {
                    GoogleMap(
                        modifier = Modifier.matchParentSize(),
                        cameraPositionState = mapState.googleCameraPositionState,
                        onMapLoaded = remember {
                            {
                                // The flag is set once the map finishes loading, and this screen
                                // never sets it back to false.
                                mapLoaded.value = true
                            }
                        }
                    ) {
                        // The marker's position comes entirely from the caller's `markerState`.
                        Marker(state = markerState)
                    }
                }

                Text(
                    text = site.title,
                    modifier = Modifier.padding(5.dp),
                    fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold,
                    textAlign = TextAlign.Center
                )

                // Search
                androidx.compose.material.OutlinedTextField(
                    value = searchText.value,
                    label = { Text(text = setup.information) },
                    onValueChange = remember {
                        { text: String ->
                            searchText.value = text
                        }
                    },
                    trailingIcon = {
                        IconButton(onClick = { searchText.value = "" }) {
                            // The clear button empties the search text, and it has no content
                            // description.
                            Icon(Icons.Default.Clear, contentDescription = null)
                        }
                    }
                )
            }

            // Chip buttons
            LazyRow(
                modifier = Modifier.padding(5.dp),
                contentPadding = PaddingValues(horizontal = 2.dp, vertical = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                content = remember(reportState) {
                    // Each chip index maps to one name in `selectedFilter`. Kind 0 makes the
                    // renderer treat `selectedRoads` as the selection, so tapping "A" stores "A"
                    // there.
                    val chipContent: LazyListScope.() -> Unit = {
                        val filters = reportState.selectedFilter.value
                        items(filters.size) { index ->
                            ReportItemRenderer(filters, selectedRoads, 0)(index)
                        }
                    }
                    chipContent
                }
            )

            // The list receives the current road items, a remembered clear action and the two road
            // callbacks.
            RoadItemsContent(
                reportState.roadItems.value,
                remember(reportState) {
                    {
                        // Clearing replaces the road items with an empty list, which leaves the
                        // chips and the search text unchanged.
                        reportState.roadItems.value = emptyList()
                    }
                },
                onLoadRoads,
                onSelectRoad
            )
        }
    }
}
