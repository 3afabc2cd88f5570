/*
 * Builds the home screen. Three callbacks are cached from the activity, scope and controller and
 * passed, with the activity's auth session and storage, to rememberLogOut. Its result feeds
 * rememberJourney, whose navController and scaffoldState drive the rest of the screen. Two
 * LaunchedEffects follow: one runs startHome once, and the other runs onRouteChanged on each route
 * change. The confirmation and notification-permission dialogs are always composed, while the
 * Scaffold holding HomeContentLambda appears only when authSession.isReady is true.
 */
package com.solnedex.jalvirix.modules.home

import android.content.Context
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import authflow.rememberLogOut
import com.solnedex.jalvirix.core.controllers.UserController
import com.solnedex.jalvirix.core.tools.dialog.states.RequestDialogState
import com.solnedex.jalvirix.core.tools.dialog.ui.RequestConfirmationDialog
import com.solnedex.jalvirix.core.tools.map.states.MapCameraHelper
import com.solnedex.jalvirix.modules.home.components.RequestNotificationPermissionDialog
import com.solnedex.jalvirix.modules.home.managers.category.CategoryState
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.states.SearchStateHolder
import journey.rememberJourney
import kotlinx.coroutines.CoroutineScope

internal class HomeComposeLambda(
  @JvmField val activity: HomeActivity,
  @JvmField val scope: CoroutineScope,
  @JvmField val controller: UserController,
  @JvmField val explorerState: SearchStateHolder,
  @JvmField val notificationsLauncherActivity: HomeActivity,
  @JvmField val notificationsLauncherContext: Context,
  @JvmField val dialogState: RequestDialogState,
  @JvmField val categoryManager: CategoryState,
  @JvmField val mapState: MapCameraHelper,
) {
  @Composable
  operator fun invoke() {
    val composer = currentComposer
    val changed = 0
    if ((changed and 0x3) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      // homeViewModel and authHandler are the activity's authSession and authStorage; they are
      // read on every run and handed to rememberLogOut.
      val homeViewModel = activity.authSession
      val authHandler = activity.authStorage
      // Each startReplaceGroup/endReplaceGroup pair holds one cached callback. The stored value is
      // reused unless an input instance changed or nothing has been stored yet (Composer.Empty on
      // first composition); in either of those cases a new one is built and stored.
      composer.startReplaceGroup(1487495970)
      val loginChanged = composer.changedInstance(activity)
      var loginValue = composer.rememberedValue()
      if (loginChanged || loginValue === Composer.Empty) {
        loginValue = HomeActivityAction(activity, 0)
        composer.updateRememberedValue(loginValue)
      }
      val onLogin = loginValue as () -> Unit
      composer.endReplaceGroup()
      composer.startReplaceGroup(1487494303)
      val registerChanged = composer.changedInstance(activity)
      var registerValue = composer.rememberedValue()
      if (registerChanged || registerValue === Composer.Empty) {
        registerValue = HomeActivityAction(activity, 1)
        composer.updateRememberedValue(registerValue)
      }
      val onRegister = registerValue as () -> Unit
      composer.endReplaceGroup()
      composer.startReplaceGroup(1487497694)
      // The checks are joined with or rather than || so that every changedInstance call runs and
      // records its current input, even when an earlier one already reports a change.
      val loadChanged = composer.changedInstance(scope) or composer.changedInstance(controller)
      var loadValue = composer.rememberedValue()
      if (loadChanged || loadValue === Composer.Empty) {
        loadValue = HomeStartupAction(0, scope, controller)
        composer.updateRememberedValue(loadValue)
      }
      val onLoad = loadValue as () -> Unit
      composer.endReplaceGroup()
      val authState = rememberLogOut(
        viewModel = homeViewModel,
        onLogin = onLogin,
        onRegister = onRegister,
        onLoad = onLoad,
        authHandler = authHandler,
        explorerState = explorerState,
      )
      val homeState = rememberJourney(
        viewModel = authState,
      )
      val currentRoute = homeState.navController.currentRoute
      // For example, route "/main" makes explorerRouteActive true, and HomeContentLambda shows the
      // module at alpha 1; any other route, or a null route, gives alpha 0.
      val explorerRouteActive = currentRoute == "/main"
      composer.startReplaceGroup(1487511014)
      val startChanged = composer.changedInstance(activity) or
        composer.changedInstance(notificationsLauncherActivity) or
        composer.changedInstance(notificationsLauncherContext) or
        composer.changed(authState) or
        composer.changed(homeState)
      var startValue = composer.rememberedValue()
      if (startChanged || startValue === Composer.Empty) {
        val start: suspend CoroutineScope.() -> Unit = {
          startHome(activity, notificationsLauncherActivity, notificationsLauncherContext, authState, homeState)
        }
        startValue = start
        composer.updateRememberedValue(startValue)
      }
      val startEffect = startValue as suspend CoroutineScope.() -> Unit
      composer.endReplaceGroup()
      // Keyed on Unit, this effect starts startHome once when this call enters composition. Later
      // runs that store a new start lambda do not restart it.
      LaunchedEffect(Unit, startEffect)
      composer.startReplaceGroup(1487554168)
      val routeChanged = composer.changedInstance(scope) or
        composer.changed(homeState) or
        composer.changed(currentRoute)
      var routeValue = composer.rememberedValue()
      if (routeChanged || routeValue === Composer.Empty) {
        // The lambda captures the currentRoute of this composition, and routeChanged includes
        // currentRoute, so the effect started on a route change sees that route.
        val route: suspend CoroutineScope.() -> Unit = { onRouteChanged(scope, homeState, currentRoute) }
        routeValue = route
        composer.updateRememberedValue(routeValue)
      }
      val routeEffect = routeValue as suspend CoroutineScope.() -> Unit
      composer.endReplaceGroup()
      // Runs again whenever the current route changes.
      LaunchedEffect(currentRoute, routeEffect)
      // Both dialogs are composed on every run, before and independent of the isReady check below.
      RequestConfirmationDialog(dialogState)
      RequestNotificationPermissionDialog()
      if (activity.authSession.isReady.value) {
        val scaffoldState = homeState.scaffoldState
        Scaffold(
          scaffoldState = scaffoldState,
          content = { paddingValues ->
            HomeContentLambda(
              visible = explorerRouteActive,
              activity = activity,
              homeState = homeState,
              authState = authState,
              categoryManager = categoryManager,
              mapState = mapState,
              controller = controller,
            )(paddingValues)
          },
        )
      }
    }
  }
}
