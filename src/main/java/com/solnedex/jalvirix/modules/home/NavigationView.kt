package com.solnedex.jalvirix.modules.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import apistatus.ApiViewModel
import com.google.maps.android.compose.rememberCameraPositionState
import com.solnedex.jalvirix.ProvideAppDependencies
import com.solnedex.jalvirix.core.controllers.UserController
import com.solnedex.jalvirix.core.tools.dialog.states.RequestDialogState
import com.solnedex.jalvirix.core.tools.map.states.MapCameraHelper
import com.solnedex.jalvirix.modules.home.managers.category.CategoryState
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.states.SearchStateHolder
import app.journey.state.SearchViewModel
import com.solnedex.jalvirix.shared.FileStorageManager

/**
 * Root of the home activity: the app's shared dependencies (the activity's auth view model and app
 * state), then a full-size column whose content provides the api state and the mobility manager
 * and draws the home scaffold (HomeColumnLambda → HomeComposeLambda → HomeContentLambda →
 * HomeModule), with the account routes in the custom NavHost.
 */
@Composable
internal fun HomeActivity.NavigationView() {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val dialogState = remember { RequestDialogState() }
    val cameraPositionState = rememberCameraPositionState()
    val mapState = remember(cameraPositionState) { MapCameraHelper(cameraPositionState, context.resources.displayMetrics) }
    val categoryManager = remember { CategoryState(categoryViewModel) }
    val explorerState = remember { SearchStateHolder(SearchViewModel(FileStorageManager(context))) }
    val controller = remember { UserController(authStorage, explorerState.searchViewModel, HomeActivityState()) }
    val apiState = remember { ApiViewModel(scopeViewModel.stateHolder) }
    ProvideAppDependencies(authViewModel = authSession, appState = analytics) {
        Column(Modifier.fillMaxSize()) {
            HomeColumnLambda(
                apiState, this@NavigationView, scope, controller, explorerState,
                this@NavigationView, context, dialogState, categoryManager, mapState,
            ).invoke(this)
        }
    }
}
