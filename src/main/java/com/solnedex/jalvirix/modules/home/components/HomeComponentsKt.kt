/*
 * Composables for the home screen's overlays, bottom navigation, start-up work and post feed.
 * Visibility mostly comes in from the caller as flags and setter callbacks, and each overlay
 * closes by calling its setter back rather than hiding itself. The post feed section reads share
 * intents from a LiveData. It picks what to show from the feed controller's state and writes
 * changes back through that controller. The notification prompt depends on the Android version and
 * on the permission's current status.
 */
@file:JvmName("HomeComponentsKt")

package com.solnedex.jalvirix.modules.home.components

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build

import address.rememberAddressState
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.draganddrop.H
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.LiveData

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import app.compose.JourneyCardKt
import app.list.LineDetailView
import com.solnedex.jalvirix.AnimatedContentWrapper
import com.solnedex.jalvirix.AnimatedVisibilityBlock
import com.solnedex.jalvirix.LifecycleEventEffect
import com.solnedex.jalvirix.findActivity
import com.solnedex.jalvirix.core.managers.auth.AuthState
import com.solnedex.jalvirix.core.managers.mobility.LocalMobilityManager
import com.solnedex.jalvirix.core.models.Journey
import com.solnedex.jalvirix.core.models.Line
import com.solnedex.jalvirix.modules.home.managers.place.Site
import com.solnedex.jalvirix.core.setup.LocalSetupViewModel
import com.solnedex.jalvirix.core.tools.rememberUri
import com.solnedex.jalvirix.core.tools.dialog.ui.ConfirmationDialog as ConfirmDialog
import com.solnedex.jalvirix.core.tools.map.states.MapCameraHelper
import com.solnedex.jalvirix.modules.home.controller.TransportReportController
import com.solnedex.jalvirix.modules.home.managers.category.CategoryState
import com.solnedex.jalvirix.modules.home.modals.address.AddressFormContent
import com.solnedex.jalvirix.modules.home.modals.place.PlaceAutocompleteModal
import com.solnedex.jalvirix.modules.home.modals.transport_report.TransportReportContainer
import com.solnedex.jalvirix.modules.home.states.BottomSheetVisibilityState
import com.solnedex.jalvirix.modules.home.states.JourneyState
import com.solnedex.jalvirix.modules.home.states.SiteState
import com.solnedex.jalvirix.modules.home.viewmodel.NotificationViewModel
import com.solnedex.jalvirix.modules.home.viewmodel.onStart
import com.solnedex.jalvirix.modules.home.PostLambda
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.states.MainState
import com.solnedex.jalvirix.modules.home.views.post.components.PostDetail
import com.solnedex.jalvirix.modules.home.views.post.components.PostDetailContent as PostDetailSection
import com.solnedex.jalvirix.modules.home.views.post.components.PostFormData
import com.solnedex.jalvirix.modules.home.views.post.components.PostFormScreen
import com.solnedex.jalvirix.modules.home.views.post.states.PostDetailState
import com.solnedex.jalvirix.modules.home.views.post.states.PostFeedController
import com.solnedex.jalvirix.modules.home.views.post.states.PostFormState

import actions.SheetActions as JourneyPlanState
import modal.ModalController
import modal.TransportReportModal
import place.rememberPlaceState
import postui.rememberPostDetailState
import ui.rememberToastState as rememberStartUpState

/**
 * Stacks every home overlay in one place, and each block decides its own visibility. Several
 * overlays can be composed at once, since none of the checks exclude each other.
 */
@Composable
fun HomeOverlays(
    showPostDetail: Boolean,
    homeJourneyState: JourneyState,
    categoryState: CategoryState,
    detailedLine: Line,
    state: MainState,
    setShowSelectedPost: (Boolean) -> Unit,
    setShowAutocompleteModal: (Boolean) -> Unit,
    setShowAddressFormModal: (Boolean) -> Unit,
    setShowReelScreen: (Boolean) -> Unit,
    setDetailedLine: (Line) -> Unit,
    detailedJourneyState: BottomSheetVisibilityState,
    cameraPositionState: MapCameraHelper,
    journeyState: JourneyPlanState,
    showLine: Boolean,
    showTransport: Boolean,
    updateMarkerSite: (Site?) -> Unit,
    showReels: Boolean,
    siteState: SiteState,
    modalController: ModalController,
    transportReportController: TransportReportController
) {
    // The post, address and place states are remembered here, so they survive recomposition while
    // the overlays come and go.
    val postDetailState =
        rememberPostDetailState(homeJourneyState, cameraPositionState)
    val addressState = rememberAddressState(session = null, categoryState = categoryState)
    // The last argument closes the address form modal through the caller's setter.
    val addressFormState = H(
        addressState,
        siteState,
        state.session,
        { setShowAddressFormModal(false) }
    )
    val placeState = rememberPlaceState(null, addressFormState)


    // Both conditions must hold: the flag is set and the journey state has a selected post. With
    // the flag on and no post, nothing is drawn.
    if (showPostDetail) {
        homeJourneyState.selectedPost?.let {
            PostDetailSection(
                post = it, postDetailState = postDetailState, onBack = {
                    setShowSelectedPost(false)
                })
        }
    }

    // The line detail is visible only while the line's id is above zero. Closing replaces the line
    // with a freshly built Line() instead of clearing a flag.
    AnimatedVisibility(visible = detailedLine.id > 0, enter = fadeIn(), exit = fadeOut()) {
        LineDetailView.RenderLineDetail(detailedLine, { setDetailedLine(Line()) }, state.session)
    }

    AnimatedVisibility(visible = state.overlay.visible.value, enter = fadeIn(), exit = fadeOut()) {
        ExplorerOverlay(state)
    }

    // Closing sets the visible state's target to false, so the wrapper can run its exit transition
    // instead of removing the card at once.
    AnimatedContentWrapper(detailedJourneyState) {
        // The panel holds a journey (MainExplorerContent) or a site (HomeView's openSite); the card is the journey's.
        (detailedJourneyState.pendingValue.value as? Journey)?.let { JourneyCardKt.JourneyCard(journeyState, it, { detailedJourneyState.visibleState.targetState = false }, currentComposer, 0) }
    }
    // The address form is tied to the showLine flag and is built with enabled = false. Its
    // categories come from the address state's category state.
    AnimatedVisibilityBlock(showLine) { AddressFormContent(formState = addressFormState, onBack = { setShowAddressFormModal(false) }, categories = addressState.categoryState.getCategories(), enabled = false) }
    // A picked site updates the marker first and then closes the modal. Dismissing only closes it.
    AnimatedVisibilityBlock(showTransport) { PlaceAutocompleteModal(placeState, { updateMarkerSite(it); setShowAutocompleteModal(false) }, { setShowAutocompleteModal(false) }) }
    AnimatedVisibilityBlock(showReels) { ReelScreen(onClose = { setShowReelScreen(false) }) }
    val transportReport = TransportReportModal
    // Shown only while the modal controller's current modal equals TransportReportModal. Closing
    // goes back through the controller, so any other modal set there hides this one.
    AnimatedVisibilityBlock(visible = modalController.current.value == transportReport) {
        TransportReportContainer(transportReportController, modalController::close)
    }

}


/**
 * Draws a black bottom bar with one item per menu entry allowed by the setup settings.
 */
@Composable
fun FilteredItemList(
    modifier: Modifier,
    items: List<MenuBarItem>,
    selected: Int,
    onSelect: (Int) -> Unit
) {
    val setup = LocalSetupViewModel.current

    // An empty view list in the settings means every item is shown
    val filteredList =
        items.filter { item ->
            val config = setup.setup
            // For example, with views [1, 3] and items for views 1, 2 and 3, only items 1 and 3
            // are drawn.
            config.views.isEmpty() || config.views.contains(item.view)
        }

    BottomNavigation(
        modifier = modifier,
        backgroundColor = Color.Black,
        contentColor = Color.White
    ) {
        // An item counts as selected when its view number equals selected. A click reports the
        // view first and then runs the item's own action.
        filteredList.forEach { item ->
            BottomNavigationItem(
                selected = item.view == selected,
                onClick = { onSelect(item.view); item.action() },
                icon = { Icon(item.icon, contentDescription = null) }
            )
        }
    }

}

/**
 * Runs start-up work once, when this composable enters composition, and draws nothing itself.
 */
@Composable
fun ModuleStartUp(
    authState: AuthState,
    categoryState: CategoryState,
    viewModel: NotificationViewModel,
    onDone: () -> Unit = {}
) {
    val mobility = LocalMobilityManager.current
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val startUpState = rememberStartUpState()
    val activity = context.findActivity()

    val userState = authState.userState


    // The constant key means the effect starts once per entry into composition. onDone is called
    // only after categoryState.load() returns.
    LaunchedEffect(true) {
        categoryState.load()
        onDone()
    }
    // onStart runs once per entry into composition. The dispose block is empty, so leaving
    // composition undoes nothing.
    DisposableEffect(true) {
        viewModel.onStart(userState, activity, startUpState, authState, mobility)
        onDispose {
        }
    }
    // Every lifecycle event from the host is forwarded to the view model, along with the coroutine
    // scope remembered above.
    LifecycleEventEffect { event ->
        viewModel.onLifecycleEvent(event, scope, authState, activity)
    }
}

/**
 * Chooses one view, in this order of priority: a selected file, then the feed's selected post,
 * then the new post form.
 */
@Composable
fun PostDetailContent(
    postDetailState: PostDetailState,
    feedController: PostFeedController,
    authState: AuthState
) {
    val selectedFile = postDetailState.selectedFile
    // A snapshot of the feed state, read once per composition. The branches below decide from this
    // copy.
    val feedState = feedController.getFeedState()
    val intentData = feedController.sharingTargetViewModel.stateHolder as LiveData<Intent?>
    // Starts from the LiveData's current value, so an intent already posted is handled on the
    // first composition.
    val intentState = intentData.observeAsState(intentData.value)
    // Shared text lives in remembered state, so it is still there for the post form after the
    // intent is consumed.
    val (sharedText, setSharedText) = remember { mutableStateOf<String?>(null) }
    val imageUri = rememberUri()
    val isLaunch = remember { mutableStateOf(false) }
    val intent = intentState.value
    // Consume text or an image shared to the app through the incoming intent
    if (intent != null) {
        val action: String? = intent.action
        val type = intent.type

        var text: String? = null
        if (Intent.ACTION_SEND == action && type != null) {
            // Clearing the action and removing the extras means a later recomposition that sees
            // the same intent object will not take in the share again.
            intent.action = null
            // Update UI to reflect text being shared
            if ("text/plain" == type) {
                text = intent.getStringExtra(Intent.EXTRA_TEXT)
                intent.removeExtra(Intent.EXTRA_TEXT)
            }
        }
        if (text != null) {
            setSharedText(text)
        } else {
            // When no text was found, a stream URI is taken as a shared image. Setting isLaunch
            // passes that to the form along with the URI.
            val uri = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
            if (uri != null) {
                imageUri.value = uri
                isLaunch.value = true
                intent.removeExtra(Intent.EXTRA_STREAM)
            }
        }

        // Writes a copy of the current feed state back to feedState once the intent has been
        // handled.
        feedController.feedState.value = feedController.getFeedState().copy()
    }
    // A selected file takes priority over everything else.
    if (selectedFile.value != null) {
        PostDetail(file = selectedFile.value!!, postDetailState = postDetailState)

    } else if (feedState.selectedPost != null) {
        val post = feedState.selectedPost

        // Going back clears only selectedPost in a fresh copy of the feed state, leaving the other
        // fields as they are.
        PostDetailSection(post = post, postDetailState = postDetailState) {
            feedController.feedState.value = feedController.getFeedState().copy(selectedPost = null)
        }

    } else if (feedState.showForm) {
        val formData = PostFormData(null, emptyList(), 100, null)
        // Not keyed, so the form state is built once while this branch stays composed. Later
        // changes to feedState do not reach it.
        val formState = remember {
            // The new post goes first in its feed and the form closes.
            PostFormState(formData, authState) { PostLambda(1, feedController)(it) }
        }
        // Closing the form sets showForm to false through the controller, which removes this
        // branch.
        PostFormScreen(authState.user.value, sharedText, formState, imageUri, isLaunch) {
            feedController.feedState.value = feedController.getFeedState().copy(showForm = false)
        }
    }
}


/**
 * Decides whether to ask for the notification permission and reports through onDone.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun RequestNotificationPermissionDialog(onDone: () -> Unit = {}) {
    // Before Android 13 there is no runtime notification permission to request, so onDone is
    // called straight away.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        val notificationPermissionState =
            rememberPermissionState(Manifest.permission.POST_NOTIFICATIONS)

        val isNotificationDialog = remember { mutableStateOf(true) }

        // Chequear si ya se ha concedido el permiso o si se debe mostrar la explicación
        if (notificationPermissionState.status.isGranted || !notificationPermissionState.status.shouldShowRationale) {
            // The constant key keeps the request from being launched again on each recomposition.
            // onDone is called before the request is launched.
            LaunchedEffect(true) {
                onDone()
                notificationPermissionState.launchPermissionRequest() // Lanzar la solicitud de permiso
            }

        } else {
            // Si no se ha concedido el permiso, mostrar la opción de solicitar el permiso
            if (isNotificationDialog.value) {
                // The first callback hides the dialog and reports done without asking. The second
                // launches the system request and then reports done.
                ConfirmDialog(
                    {
                        isNotificationDialog.value = false
                        onDone()
                    },
                    {
                        notificationPermissionState.launchPermissionRequest()
                        onDone()
                    },
                    "¿Desea recibir notificaciones?",
                    "JalviRix le enviará notificaciones para mantenerte informado de actualizaciones y recibir alertas importantes."
                )
            }
        }
    } else {
        onDone()
    }


}
