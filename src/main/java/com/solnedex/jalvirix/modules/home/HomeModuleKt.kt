/*
 * Builds the home screen: it merges the auth, journey, company, ads and category sources into one
 * MainState, sets up effects that keep that state current, and passes everything to HomeView. The
 * search query's source and target go to state.selectSite. The subscription goes to the ads state.
 * Lifecycle events refresh location, disable map clicks and update journey progress.
 */
@file:JvmName("HomeModuleKt")

package com.solnedex.jalvirix.modules.home

import ads.rememberHomeAdsState
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import com.solnedex.jalvirix.LifecycleEventEffect
import com.solnedex.jalvirix.core.controllers.UserController
import com.solnedex.jalvirix.core.managers.auth.LocalAuthViewModel
import com.solnedex.jalvirix.core.managers.auth.AuthState
import com.solnedex.jalvirix.core.managers.auth.AuthViewModel
import com.solnedex.jalvirix.core.managers.mobility.MobilityViewModel
import com.solnedex.jalvirix.core.managers.mobility.MobilityComposables
import com.solnedex.jalvirix.core.tools.map.states.MapCameraHelper
import com.solnedex.jalvirix.modules.home.components.ModuleStartUp
import com.solnedex.jalvirix.modules.home.managers.category.CategoryState
import com.solnedex.jalvirix.modules.home.states.HomeAdsState
import com.solnedex.jalvirix.modules.home.states.JourneyState
import com.solnedex.jalvirix.modules.home.viewmodel.NotificationViewModel
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.states.MainState
import explorer.state
import util.rememberDialogState
import app.journey.state.ScopeViewModel
import app.journey.state.StateHolderViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun HomeModule(
    modifier: Modifier?,
    journeyState: JourneyState?,
    authState: AuthState,
    categoryState: CategoryState?,
    cameraPositionState: MapCameraHelper,
    sharingTargetViewModel: ScopeViewModel,
    notificationViewModel: NotificationViewModel,
    stateHolder: StateHolderViewModel?,
    userController: UserController
) {
    // Source and target are read from this query on every composition, so a change to either
    // recomposes HomeModule and restarts its keyed effect.
    val searchViewModel = authState.searchQuery
    val context: Context = LocalContext.current
    /**
     * VIEW MODELS
     */
    val authViewModel: AuthViewModel = LocalAuthViewModel.current
    val companyViewModel: MobilityViewModel =
        MobilityComposables.mobilityComposable.current
    // Starts as an empty list, so MainState has companies before the LiveData first emits.
    val companyHomeState = companyViewModel.companies.observeAsState(
        initial = emptyList()
    )
    val dialogState = rememberDialogState()
    val homeAdsState: HomeAdsState =
        rememberHomeAdsState(authState, dialogState)

    val coroutineScope: CoroutineScope = rememberCoroutineScope()

    val userState = authViewModel.user

    val state: MainState = state(
        userState = authState,
        journeyHomeState = journeyState,
        companyHomeState = companyHomeState,
        homeAdsState = homeAdsState,
        categoryHomeState = categoryState
    )
    val subscription = authState.getSubscription()

    val source = searchViewModel.source.value
    // Restarts whenever source changes; index 0 selects the source site and index 1 selects the
    // target. The work runs in coroutineScope, not the effect's own scope, so a newer value does
    // not cancel a selection still in progress. Both run until HomeModule leaves composition.
    LaunchedEffect(source) {
        coroutineScope.launch {
            state.selectSite(0, source)
        }
    }
    val target = searchViewModel.target.value
    LaunchedEffect(target) {
        coroutineScope.launch {
            state.selectSite(1, target)
        }
    }
    val isTaken = searchViewModel.isTaken()
    // Keyed on a constant, so it runs once per entry into composition, with the user and isTaken
    // values read during that composition.
    LaunchedEffect(true) {
        journeyState?.onUserChanged(userState, isTaken)
    }
    // Passes each new subscription to the ads state; nothing needs undoing, so onDispose is empty.
    DisposableEffect(subscription) {
        homeAdsState.onSubscriptionChanged(subscription)
        onDispose { }
    }

    LifecycleEventEffect { event ->
        when (event) {
            Lifecycle.Event.ON_START -> {
                coroutineScope.launch {
                    updateLocation(
                        context,
                        userState,
                        sharingTargetViewModel,
                        state
                    )
                }
            }

            Lifecycle.Event.ON_RESUME -> {
                state.disableClickMaps()
            }

            // Skipped when no journey state was passed in.
            Lifecycle.Event.ON_DESTROY -> {
                journeyState?.updateProgress()
            }

            else -> {
            }
        }
    }

    // The !! here and below throws NullPointerException if categoryState, journeyState or
    // stateHolder is null, so callers must supply them. A null modifier falls back to the empty
    // Modifier.
    ModuleStartUp(
        authState,
        categoryState!!,
        notificationViewModel,
        {}
    )
    HomeView(
        modifier = modifier ?: Modifier,
        state = state,
        dialogState = dialogState,
        categoryState = categoryState!!,
        cameraPositionState = cameraPositionState,
        homeState = journeyState!!,
        sharingTargetViewModel = sharingTargetViewModel,
        notificationViewModel = notificationViewModel,
        accountViewModel = stateHolder!!,
        userController = userController
    )

}
