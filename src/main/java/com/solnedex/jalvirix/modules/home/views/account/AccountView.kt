package com.solnedex.jalvirix.modules.home.views.account

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import app.journey.state.StateHolderViewModel
import app.navigation.AccountHeader
import app.navigation.NavHostInitializer
import app.navigation.NavigationMenu
import com.solnedex.jalvirix.core.controllers.UserController
import com.solnedex.jalvirix.core.managers.auth.AuthState
import com.solnedex.jalvirix.core.tools.dialog.states.RequestDialogState
import com.solnedex.jalvirix.core.tools.dialog.ui.RequestConfirmationDialog
import com.solnedex.jalvirix.modules.home.components.navigation.CustomNavHost
import com.solnedex.jalvirix.modules.home.components.navigation.NavController
import com.solnedex.jalvirix.modules.home.managers.category.CategoryState
import com.solnedex.jalvirix.modules.home.states.JourneyState
import com.solnedex.jalvirix.modules.home.viewmodel.NotificationViewModel
import com.solnedex.jalvirix.modules.home.views.account.screens.profile.rememberProfileState
import com.solnedex.jalvirix.modules.home.views.account.screens.setting.SettingState
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.states.MainState

/**
 * Pestaña de cuenta: en "/main" la cabecera del usuario y el menú (Ajustes, Mis Lugares, …); en las
 * demás rutas, la pantalla registrada para ella. navController es el de
 * homeState, el mismo que NavigationMenu navega.
 */
@Composable
fun AccountView(
    state: MainState,
    homeState: JourneyState,
    navController: NavController,
    authState: AuthState,
    categoryState: CategoryState,
    aboutViewModel: StateHolderViewModel,
    notificationViewModel: NotificationViewModel,
    settingState: SettingState,
    userController: UserController,
) {
    val context = LocalContext.current
    val dialogState = remember { RequestDialogState() }
    // After a save, only a user just created through social sign-in is sent back (DeferredAction kind 25).
    val profileState = rememberProfileState(authState) { if (authState.user.value.wasSociallyCreated()) navController.navigateBack() }
    val onRoute = remember(dialogState, context, authState, userController) {
        AccountRouteHandler(dialogState, context, authState, userController)
    }
    // "/main" no dibuja nada en el host: ahí se muestra el menú.
    if (navController.currentRoute == "/main") {
        Column(Modifier.fillMaxSize().background(Color.White)) {
            // Guests are not sent to the profile (DeferredAction kind 26).
            AccountHeader(authState.user.value) { if (!authState.user.value.isGuest) navController.navigate("/profile") }
            NavigationMenu(homeState, onRoute)
        }
    }
    // Las rutas de NavHostInitializer.
    CustomNavHost(navController, NavHostInitializer(settingState, homeState, profileState, categoryState, authState,
        notificationViewModel, aboutViewModel))
    RequestConfirmationDialog(dialogState)
}
