/*
 * The about screen's entry point builds fixed about data and bundles it with the current context
 * and a remembered toast state into one AboutScreenState. It then starts a single status request
 * whose result goes to an AuthResultHandler that holds that same state, and renders InfoDialog
 * with a navigation action handler.
 */
package com.solnedex.jalvirix.modules.home.views.account.screens.about

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.journey.state.StateHolderViewModel
import com.solnedex.jalvirix.core.api.request.RequestBodies
import com.solnedex.jalvirix.core.api.request.ApiRetrofitClient
import com.solnedex.jalvirix.core.managers.auth.AuthResultHandler
import com.solnedex.jalvirix.modules.home.components.navigation.NavController
import ui.rememberToastState

@Composable
fun AboutModule(navController: NavController, apiStatusViewModel: StateHolderViewModel) {
    val about = AboutData(
        newVersion = "12.5.17",
        fbPage = "DemoApp",
        igPage = "DemoApp",
        adminEmail = "equipo@demoapp.example"
    )
    val context = LocalContext.current
    val toastState = rememberToastState()
    // With no keys, remember keeps the first state across recompositions, so the data and context
    // captured on first composition stay in use.
    val aboutState = remember {
        AboutScreenState(
            aboutData = about,
            context = context,
            toastState = toastState
        )
    }
    // The constant key runs the request once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(true) {
        RequestBodies.enqueueWithCallback(
            ApiRetrofitClient.api.status(), AuthResultHandler(2, apiStatusViewModel, aboutState))
    }
    InfoDialog(aboutState, AboutActionHandler(navController, 0))
}
