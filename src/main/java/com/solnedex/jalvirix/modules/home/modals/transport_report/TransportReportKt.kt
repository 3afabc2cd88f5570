/*
 * Builds the transport report sheet in Compose. A container composable tracks which road item is
 * selected and shows a record form over a filterable list modal. The list modal keeps the
 * companies that have a nearby road, passes them with the search text and chosen cooperative into
 * a shared TransportReportState, and moves the map camera to the site. Choosing an item through
 * onSkip stores it in the container, which then shows TransportReportScreen; dismissing that form
 * clears the choice. Two small composables supply a tappable row and a pill-shaped toggle chip.
 */
@file:JvmName("TransportReportKt")

package com.solnedex.jalvirix.modules.home.modals.transport_report

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.rememberCameraPositionState
import com.solnedex.jalvirix.core.managers.auth.LocalAuthViewModel as LocalAuthManager
import com.solnedex.jalvirix.core.managers.mobility.LocalMobilityManager
import com.solnedex.jalvirix.core.setup.LocalSetupViewModel as LocalSetupManager
import com.solnedex.jalvirix.core.tools.RightButtonOption
import com.solnedex.jalvirix.modules.home.controller.TransportReportController
import com.solnedex.jalvirix.modules.home.managers.place.Site
import com.solnedex.jalvirix.modules.home.states.SiteState

import ui.rememberToastState as rememberIdTextFormatter
import maps.rememberMapCameraHelper
import modal.BaseModal
import sites.rememberSiteState

/**
 * A tap and a long press go to different callbacks: combinedClickable on the full-width surface
 * calls onDismiss for a tap and openSearchPrompt for a long press.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
@JvmName("ClickableRow")
fun ClickableRow(
    modifier: Modifier,
    border: BorderStroke?,
    contentColor: Color,
    color: Color,
    text: String,
    onDismiss: () -> Unit,
    openSearchPrompt: () -> Unit
) {
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .combinedClickable(
                onClick = onDismiss,
                onLongClick = openSearchPrompt
            ),
        shape = MaterialTheme.shapes.small,
        color = color,
        contentColor = contentColor,
        border = border,
        elevation = 2.dp
    ) {
        Text(text = text)
    }
}

@Composable
fun ChipButton(text: String, selected: Boolean, onClick: () -> Unit) {
    // RoundedCornerShape(50) rounds each corner by half the chip's height, so the chip is a pill.
    // A selected chip gets a blue fill with white text; an unselected one has a transparent fill
    // with black text.
    val compat = RoundedCornerShape(50)
    val color = if (selected) Color(0xFF2196F3) else Color.Transparent
    val textColor = if (selected) Color.White else Color.Black

    Box(
        modifier = Modifier
            .clip(compat)
            .background(color)
            .clickable { onClick() }
            .padding(horizontal = 14.dp, vertical = 8.dp)
    ) {
        Text(text = text, color = textColor)
    }
}

/**
 * The default filtersState and siteInput are remembered per call. A caller that omits them gets a
 * filter that no list shares, so the container passes its own state to keep the list and the form
 * on one filter.
 */
@Composable
fun TransportReportScreen(
    transportController: RoadItem,
    filtersState: TransportReportState = rememberFilterState(),
    siteInput: SiteState = rememberSiteState(),
    initialIndex: Int = 0,
    onDismiss: () -> Unit = {},
) {
    val transportSetup = LocalSetupManager.current
    val mobilityVm = LocalMobilityManager.current
    val authVm = LocalAuthManager.current
    val s = transportSetup.transportReportSetup.value
    val coroutineScope = rememberCoroutineScope()
    val formatId = rememberIdTextFormatter()
    val selectedSite = transportController.road

    // expanded starts at initialIndex, the index the container stored with the chosen item. The
    // two strings start empty and last only while this form stays in composition, so closing and
    // reopening it clears them.
    val expanded = remember { mutableIntStateOf(initialIndex) }
    val transportType = remember { mutableStateOf("") }
    val recordNumber = remember { mutableStateOf("") }

    BaseModal(
        title = "REGISTRO TRANSPORTE",
        modifier = Modifier.padding(5.dp),
        onDismiss = onDismiss,
    ) {
        Column(Modifier.fillMaxWidth()) {
            // The thirteen-argument TransportReportScreen takes all this state and these locals
            // and returns content, which is invoked here with this Column's scope as its receiver.
            TransportReportScreen(expanded, transportType, recordNumber, authVm, mobilityVm, selectedSite, transportController, filtersState, siteInput, s, onDismiss, coroutineScope, formatId)(this)
        }
    }
}

@Composable
fun TransportReportContainer(
    transportReportController: TransportReportController,
    onDismiss: () -> Unit
) {
    val authVm = LocalAuthManager.current
    val mobilityVm = LocalMobilityManager.current
    val scope = rememberCoroutineScope()
    val siteState = transportReportController.siteState

    // displayedSite mirrors siteState.site. The record form appears over the list only while
    // selectedItem is non-null.
    var displayedSite by remember { mutableStateOf<Site?>(null) }
    var selectedItem by remember { mutableStateOf<RoadItem?>(null) }
    var selectedIndex by remember { mutableIntStateOf(0) }
    val filterState = rememberFilterState()
    val site = siteState.site

    // Keyed on site, so each new site from the controller is copied into displayedSite. A null
    // site shows the modal without a site and skips the camera move.
    LaunchedEffect(site) { displayedSite = siteState.site }
    // Keyed on Unit, so companies load once each time the container enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) { mobilityVm.loadCompanies() }
    // The user's own records are read back from the store each time the sheet opens.
    LaunchedEffect(Unit) { refreshTransportRecords(mobilityVm, authVm) }

    Box {
        TransportReportModal(
            tipo = displayedSite,
            filter = filterState,
            onDismiss = remember(scope, transportReportController) { TransportReportAction(2, scope, transportReportController) as () -> Unit },
            openSitesList = remember(scope, siteState, mobilityVm, authVm, filterState) { RoadItemClickHandler(scope, siteState, mobilityVm, authVm, filterState) },
            onSkip = { item, index ->
                selectedItem = item
                selectedIndex = index
            },
            openSearchPrompt = onDismiss
        )
        val item = selectedItem
        if (item != null) {
            TransportReportScreen(
                item,
                filterState,
                siteState,
                selectedIndex,
                onDismiss = { selectedItem = null }
            )
        }
    }
}

@Composable
fun TransportReportModal(
    tipo: Site?,
    filter: TransportReportState = rememberFilterState(),
    onDismiss: () -> Unit = {},
    openSitesList: (RoadItem, Int) -> Unit = { _, _ -> },
    onSkip: (RoadItem, Int) -> Unit = { _, _ -> },
    openSearchPrompt: () -> Unit = {},
) {
    val mobilityVm = LocalMobilityManager.current
    val transportSetup = LocalSetupManager.current.transportReportSetup.value
    val mapCameraHelper = rememberMapCameraHelper()
    val cameraPositionState = rememberCameraPositionState()

    val companies = mobilityVm.companiesState.value
    // Keeps only companies with a road near the site. This is recomputed on every
    // recomposition.
    val cooperativas = companies.filter { it.id in mobilityVm.nearbyRoads.value.map { road -> road.line.companyId } }
    val cooperativa = remember { mutableStateOf("Todos") }
    var cooperativaSeleccionada by cooperativa
    var modalMostrado by remember { mutableStateOf(false) }
    val search = remember { mutableStateOf("") }
    var searchText by search
    val mapLoaded = remember { mutableStateOf(false) }
    val markerState = com.google.maps.android.compose.rememberMarkerState()

    // Calls applyFilter again whenever the company list, the nearby-company subset, the search
    // text or the chosen cooperative changes, so filter always reflects the latest inputs.
    LaunchedEffect(companies, cooperativas, searchText, cooperativaSeleccionada) {
        filter.applyFilter(companies, cooperativas, searchText, cooperativaSeleccionada)
    }
    // modalMostrado limits this animation to the first non-null site. For example, a null site
    // followed by site A animates to A and sets the flag; a later site B restarts the effect, but
    // the check fails, so this effect does not animate again.
    LaunchedEffect(tipo, modalMostrado) {
        if (tipo != null && !modalMostrado) {
            mapCameraHelper.animateTo(LatLng(tipo.lat, tipo.lng))
            modalMostrado = true
        }
    }
    // Once the small map has loaded, its marker and camera follow the site.
    LaunchedEffect(tipo, mapLoaded.value) { centerOnSite(tipo, mapLoaded, markerState, mapCameraHelper) }

    BaseModal(
        title = transportSetup.title,
        onDismiss = openSearchPrompt,
        rightButtons = listOf(RightButtonOption(2131165619, onDismiss)),
    ) {
        Column(Modifier.fillMaxWidth()) {
            TransportReportScreen2(tipo, filter, openSitesList, onSkip, transportSetup, mapCameraHelper, mapLoaded, markerState, search, cooperativa)
        }
    }
}


/**
 * Estado reutilizable para un filtro simple.
 */
@Composable
fun rememberFilterState(): TransportReportState = remember { TransportReportState() }
