/*
 * Builds the home screen: it creates and remembers the map, bottom-sheet, post-feed, settings and
 * report controllers, then draws MainView above a bottom menu bar, with HomeOverlays and
 * PostDetailContent drawn after that column. MainView and HomeOverlays share four local
 * open/closed flags and their setters, so an overlay opened from MainView shows up in
 * HomeOverlays. Sheet actions launch coroutines on one shared scope: they set the selected line
 * and expand the sheet, or show a site and focus the explorer map on it. Picking a menu item
 * collapses the sheet before switching tabs, and the tab index decides what is drawn over
 * MainView.
 */
package com.solnedex.jalvirix.modules.home

import actions.SheetActions
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberSwipeableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.google.android.gms.maps.model.LatLng
import apistatus.LocalApiState
import com.solnedex.jalvirix.LifecycleEventEffect
import com.solnedex.jalvirix.core.controllers.UserController
import com.solnedex.jalvirix.core.managers.auth.LocalAuthViewModel
import com.solnedex.jalvirix.core.managers.mobility.LocalMobilityViewModel
import com.solnedex.jalvirix.core.managers.transport.Transport
import com.solnedex.jalvirix.modules.home.managers.place.Site
import com.solnedex.jalvirix.core.models.Line
import com.solnedex.jalvirix.core.setup.LocalSetupViewModel
import com.solnedex.jalvirix.core.tools.CheckboxOption
import com.solnedex.jalvirix.core.tools.RadioButtonOption
import com.solnedex.jalvirix.core.tools.dialog.states.DialogVisibilityState
import com.solnedex.jalvirix.core.tools.dialog.states.RequestDialogState
import com.solnedex.jalvirix.core.tools.map.states.MapCameraHelper
import com.solnedex.jalvirix.modules.home.components.HomeOverlays
import com.solnedex.jalvirix.modules.home.components.FilteredItemList
import com.solnedex.jalvirix.modules.home.components.MenuBarItem
import com.solnedex.jalvirix.modules.home.components.PostDetailContent
import com.solnedex.jalvirix.modules.home.controller.TransportReportController
import com.solnedex.jalvirix.modules.home.managers.LocationManager
import com.solnedex.jalvirix.modules.home.managers.category.CategoryState
import com.solnedex.jalvirix.modules.home.states.BottomSheetController
import com.solnedex.jalvirix.modules.home.states.CustomBottomSheetScaffold
import com.solnedex.jalvirix.modules.home.states.HomeStateHolder
import com.solnedex.jalvirix.modules.home.states.JourneyState
import com.solnedex.jalvirix.modules.home.states.BottomSheetVisibilityState
import com.solnedex.jalvirix.modules.home.viewmodel.NotificationViewModel
import com.solnedex.jalvirix.modules.home.views.account.AccountView
import com.solnedex.jalvirix.modules.home.views.account.screens.setting.MaxDuration
import com.solnedex.jalvirix.modules.home.views.account.screens.setting.SettingData
import com.solnedex.jalvirix.modules.home.views.account.screens.setting.SettingState
import com.solnedex.jalvirix.modules.home.views.main.MainView
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.map.states.JourneyMapState
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.map.states.MobilityCallbacks
import com.solnedex.jalvirix.shared.FileStorageManager
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.states.MainState
import com.solnedex.jalvirix.modules.home.views.post.states.PostFeedController
import sites.rememberSiteState
import kotlinx.coroutines.launch
import mapstate.rememberCustomMapState
import modal.ModalController
import postui.PostActionButton
import postui.rememberPostDetailState
import jalvirix.home.post.PostData
import ui.rememberToastState
import app.journey.state.StateHolderViewModel
import app.journey.state.CompositionLocalDefaults
import app.journey.state.ScopeViewModel

/**
 * state is passed to almost every child; its session gives authState, and its searchCount carries
 * the chosen route end into the search and report overlays.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalPermissionsApi::class)
@Composable
fun HomeView(
    modifier: Modifier,
    state: MainState,
    dialogState: RequestDialogState,
    categoryState: CategoryState,
    cameraPositionState: MapCameraHelper,
    homeState: JourneyState,
    sharingTargetViewModel: ScopeViewModel,
    notificationViewModel: NotificationViewModel,
    accountViewModel: StateHolderViewModel,
    userController: UserController,
) {
    val authState = state.session
    val context = LocalContext.current
    val mobilityViewModel = LocalMobilityViewModel.current
    val setupViewModel = LocalSetupViewModel.current
    val explorerViewModel = CompositionLocalDefaults.defaultValues.current
    val authViewModel = LocalAuthViewModel.current

    // Each flag is remembered so it survives recomposition, and each setter is handed to MainView
    // and HomeOverlays, which open and close the overlays through them.
    val (isSearchOpen, setSearchOpen) = remember { mutableStateOf(false) }
    val (isReportOpen, setReportOpen) = remember { mutableStateOf(false) }
    val (isLineDetailOpen, setLineDetailOpen) = remember { mutableStateOf(false) }
    val (isFilterOpen, setFilterOpen) = remember { mutableStateOf(false) }
    val overlayState = remember { ModalController() }
    // Starts as an empty Line() until a sheet action or HomeOverlays stores a selected line
    // through setLine.
    val (line, setLine) = remember { mutableStateOf(Line()) }
    // Starts false, so the site sheet is hidden until siteState.show is called.
    val siteTransition = remember { MutableTransitionState(false) }
    val siteState = remember { BottomSheetVisibilityState(siteTransition) }
    val journeyState = rememberSiteState()
    val scope = rememberCoroutineScope()
    // The sheet starts collapsed; homeSession is what the line action expands and the menu bar
    // collapses.
    val swipeableState = rememberSwipeableState(CustomBottomSheetScaffold.Collapsed)
    val bottomSheetController = remember { HomeStateHolder(BottomSheetController(swipeableState)) }
    val locationManager = remember { LocationManager(context) }
    // Remembered once and shared by the permission action, the map click handler and HomeOverlays,
    // so all of them work on the same journeyState and locationManager.
    val reportController = remember {
        TransportReportController(locationManager, mobilityViewModel, journeyState)
    }

    // Rebuilt on every composition, and each call builds a fresh HomeCallback from the current
    // values.
    val onMapLongClick: (Site?) -> Unit = { position ->
        HomeCallback(explorerViewModel, state, scope, cameraPositionState, 1)(position)
    }
    // The holder is remembered once, but its value is overwritten on every composition, so lambdas
    // captured only once (such as those in customMapState) still call the newest onMapLongClick
    // through onMapLongClickState.value.
    val onMapLongClickState = remember { mutableStateOf(onMapLongClick) }.apply { value = onMapLongClick }

    // Map state: the user's own transport and the app's files, where the explorer keeps it
    val transport = Transport.create(authViewModel.user)
    val storage = remember { FileStorageManager(context) }
    // The long-click lambda checks isSearchEnabled on every click, not once at build time, so
    // toggling search takes effect without rebuilding the map state.
    val customMapState = rememberCustomMapState(
        cameraPositionState,
        null,
        { position ->
            if (setupViewModel.isSearchEnabled()) onMapLongClickState.value(position)
        },
        null,
        { site -> HomeIntentLambda(setupViewModel, state, scope, authViewModel, onMapLongClickState, reportController)(site) },
    )
    // Built once with no keys: later changes to state, authState, storage or transport are not
    // passed to it.
    val explorerMapState = remember {
        // The journey callback does not set the journey itself; it launches
        // state.setCurrentJourney on the shared scope.
        JourneyMapState(
            state,
            authState,
            customMapState,
            storage,
            { item -> scope.launch { state.setCurrentJourney(item) } },
            MobilityCallbacks(mobilityViewModel, 1),
            MobilityCallbacks(mobilityViewModel, 0),
            transport,
        )
    }

    // Remembered once; the lambdas stay valid because everything they capture (setLine's state,
    // bottomSheetController, siteState, explorerMapState) is remembered too.
    val sheetActions = remember {
        SheetActions(
            { selected ->
                scope.launch {
                    // The line is stored before expanding, so the sheet opens with the new line
                    // already in state.
                    setLine(selected)
                    bottomSheetController.homeSession.expand()
                }
            },
            { site ->
                scope.launch {
                    // The site is shown and the map then focused, in that order within one
                    // coroutine.
                    siteState.show(site)
                    explorerMapState.focus(site)
                }
            },
            { step -> scope.launch { StepDrawSync(siteState, explorerMapState, step) } },
        )
    }

    // Rebuilt on every composition, but only the first value reaches the remembered
    // PostFeedController.
    val postFeedConfig = PostData(100, 1, true, true, false, emptyList(), null, showForm = false)
    val postFeedController = remember {
        PostFeedController(postFeedConfig, state, cameraPositionState, sharingTargetViewModel)
    }
    // Uses the feed controller's cameraPositionState, so the detail view and the feed move the
    // same camera.
    val postDetailState = rememberPostDetailState(
        state.homeState,
        postFeedController.cameraPositionState,
        { post -> PostLambda(0, postFeedController)(post) },
    )

    // Rebuilt on every composition, but only the first instance reaches the remembered
    // SettingState. The route radio values are listed 10, 40, 20, 30, so the order on screen does
    // not follow value order.
    val settingData = SettingData(
        emptyList(),
        listOf(
            CheckboxOption(Line.VEHICLE_MICRO, "Micro"),
            CheckboxOption(Line.VEHICLE_COMBI, "Combi"),
            CheckboxOption(Line.VEHICLE_AUTO, "Colectivo"),
        ),
        listOf(
            RadioButtonOption(10, "Trayecto m\u00e1s R\u00e1pido"),
            RadioButtonOption(40, "Menor caminata"),
            RadioButtonOption(20, "Menor caminata al Transporte"),
            RadioButtonOption(30, "Menor caminata al Destino"),
        ),
        MaxDuration(0.0f),
        MaxDuration(4.0f),
        10,
    )
    val preferencesStore = rememberToastState()
    val requestDialogState = remember { DialogVisibilityState() }
    // Remembered once; each setting change is forwarded to homeState.onSettingChanged.
    val settingState = remember {
        SettingState(settingData, context, state, authState, preferencesStore, requestDialogState) { setting ->
            homeState.onSettingChanged(setting)
        }
    }

    // Asks for both fine and coarse location; HomeLocationPermissionAction receives this state.
    val permissionsState = rememberMultiplePermissionsState(
        listOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
    )
    val userState = authState.user

    // Indices match homeState.tabIndex: 0, 1 and 3 go to postFeedController.onMenuSelected, 2
    // opens notifications and 4 opens the account.
    val menuItems = listOf(
        MenuBarItem(0, painterResource(2131165590)) { postFeedController.onMenuSelected(state, 0) },
        MenuBarItem(1, painterResource(2131165392)) { postFeedController.onMenuSelected(state, 1) },
        MenuBarItem(2, painterResource(2131165337)) { homeState.openNotifications() },
        MenuBarItem(3, painterResource(2131165620)) { postFeedController.onMenuSelected(state, 3) },
        MenuBarItem(4, painterResource(2131165304)) { homeState.openAccount() },
    )
    // The bar gets this fixed height, and the Box above it, with weight(1f), takes whatever height
    // is left.
    val menuBarHeight = 48.dp

    // Restarts whenever userState.value changes, cancelling the previous run, so the settings
    // follow the current user.
    LaunchedEffect(userState.value) {
        HomeViewSettingSync(userState, settingState)
    }

    // Texts and links shared into the app, and /go links, are handled each time the screen resumes.
    val apiViewModel = LocalApiState.current
    LifecycleEventEffect { event -> HomeIntentLambda(context, scope, userState.value, apiViewModel, state, homeState)(event) }
    // A /posts/<id> link opens that post.
    LifecycleEventEffect { event -> HomeEffectLambda(2, context, postFeedController)(event) }

    Column(Modifier.fillMaxSize()) {
        Box(Modifier.weight(1f)) {
            MainView(
                modifier,
                state,
                dialogState,
                homeState,
                journeyState,
                siteState,
                sheetActions,
                explorerMapState,
                bottomSheetController,
                remember(permissionsState, scope, explorerMapState, reportController) {
                    // Keyed on its four inputs, so the action is rebuilt only when one of them
                    // changes, not on every recomposition.
                    HomeLocationPermissionAction(permissionsState, scope, explorerMapState, reportController) as () -> Unit
                },
                { event -> overlayState.show(event) },
                setFilterOpen,
                // The end being chosen (0 origin, 1 destination) is kept as the search index.
                { index -> state.searchCount.intValue = index; setSearchOpen(true) },
                { index -> state.searchCount.intValue = index; setReportOpen(true) },
                setLineDetailOpen,
            )
            // Tabs 0, 1 and 3 get the post button, enabled only if the user can publish; tab 4
            // shows AccountView; tab 2 and any other index add nothing over MainView.
            when (homeState.tabIndex.intValue) {
                0, 1, 3 -> PostActionButton(
                    postFeedController,
                    authState,
                    postDetailState,
                    userState.value.canPublish(),
                )
                4 -> AccountView(
                    state,
                    homeState,
                    homeState.navController,
                    authState,
                    categoryState,
                    accountViewModel,
                    notificationViewModel,
                    settingState,
                    userController,
                )
                else -> {}
            }
        }
        FilteredItemList(
            Modifier.height(menuBarHeight).fillMaxWidth(),
            menuItems,
            homeState.tabIndex.intValue,
        ) { index ->
            scope.launch {
                // Collapsing runs before selectTab in the same coroutine, so the new tab never
                // opens under an expanded sheet.
                bottomSheetController.homeSession.collapseIfExpanded()
                homeState.selectTab(index)
            }
        }
    }

    // Drawn after the Column, so the overlays sit above both MainView and the menu bar; it gets
    // the current flags, their setters and the newest long-click handler.
    HomeOverlays(
        isFilterOpen,
        homeState,
        categoryState,
        line,
        state,
        setFilterOpen,
        setSearchOpen,
        setReportOpen,
        setLineDetailOpen,
        setLine,
        siteState,
        cameraPositionState,
        sheetActions,
        isReportOpen,
        isSearchOpen,
        onMapLongClickState.value,
        isLineDetailOpen,
        journeyState,
        overlayState,
        reportController,
    )
    // Drawn last, so post details appear above the overlays.
    PostDetailContent(postDetailState, postFeedController, authState)
}
