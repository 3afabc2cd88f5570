package com.solnedex.jalvirix.modules.home

import android.content.Context
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.rememberComposableLambda
import authflow.rememberLogOut
import com.solnedex.jalvirix.core.controllers.UserController
import com.solnedex.jalvirix.core.tools.dialog.states.RequestDialogState
import com.solnedex.jalvirix.core.tools.dialog.ui.RequestConfirmationDialog
import com.solnedex.jalvirix.core.tools.map.states.MapCameraHelper
import com.solnedex.jalvirix.modules.home.components.RequestNotificationPermission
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
) : Function2<Composer, Int, Unit> {
  override fun invoke(
    composer: Composer,
    changed: Int,
  ) {
    // The body is skipped only when the caller reports nothing changed and the composer can skip.
    if ((changed and 0x3) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      val homeViewModel = activity.authViewModel
      val authHandler = activity.authHandler
      // Each callback is remembered in its own group and rebuilt only when the activity instance
      // changes. This keeps the same lambda across recompositions, so rememberLogOut does not see
      // a new callback each time.
      composer.startReplaceGroup(1487495970)
      val loginChanged = composer.changedInstance(activity)
      var loginValue = composer.rememberedValue()
      // Composer.Empty means nothing was remembered yet, which happens on the first composition.
      if (loginChanged || loginValue === Composer.Empty) {
        loginValue = HomeActivityLambda(activity, 1)
        composer.updateRememberedValue(loginValue)
      }
      val onLogin = loginValue as () -> Unit
      composer.endReplaceGroup()
      composer.startReplaceGroup(1487494303)
      val registerChanged = composer.changedInstance(activity)
      var registerValue = composer.rememberedValue()
      if (registerChanged || registerValue === Composer.Empty) {
        registerValue = HomeActivityLambda(activity, 2)
        composer.updateRememberedValue(registerValue)
      }
      val onRegister = registerValue as () -> Unit
      composer.endReplaceGroup()
      composer.startReplaceGroup(1487497694)
      // The load callback is rebuilt if either the scope or the controller instance changes.
      val loadChanged = composer.changedInstance(scope) or composer.changedInstance(controller)
      var loadValue = composer.rememberedValue()
      if (loadChanged || loadValue === Composer.Empty) {
        loadValue = HomeScopeLambda(0, scope, controller)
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
        composer = composer,
        changed = 1,
      )
      val homeState = rememberJourney(
        viewModel = authState,
        composer = composer,
        changed = 0x6,
      )
      // The cast throws if the current route value is not a String.
      val currentRoute = homeState.navigation.currentRoute.value as String
      // The home content is shown only on the "/main" route, but it stays composed on other
      // routes.
      val explorerRouteActive = currentRoute == "/main"
      composer.startReplaceGroup(1487511014)
      // A rebuilt start block does not restart the effect. LaunchedEffect is keyed on Unit, so it
      // runs once while this composition stays alive.
      val startChanged = composer.changedInstance(activity) or
        composer.changedInstance(notificationsLauncherActivity) or
        composer.changedInstance(notificationsLauncherContext) or
        composer.changed(authState) or
        composer.changed(homeState)
      var startValue = composer.rememberedValue()
      if (startChanged || startValue === Composer.Empty) {
        startValue = `HomeActivity$onCreate$1$1$1$1$1`(
          activity,
          notificationsLauncherActivity,
          notificationsLauncherContext,
          authState,
          homeState,
          null,
        )
        composer.updateRememberedValue(startValue)
      }
      val startEffect = startValue as suspend CoroutineScope.() -> Unit
      composer.endReplaceGroup()
      LaunchedEffect(Unit, startEffect, composer, 6)
      composer.startReplaceGroup(1487554168)
      val routeChanged = composer.changedInstance(scope) or
        composer.changed(homeState) or
        composer.changed(currentRoute)
      var routeValue = composer.rememberedValue()
      if (routeChanged || routeValue === Composer.Empty) {
        routeValue = `HomeActivity$onCreate$1$1$1$2$1`(scope, homeState, currentRoute, null)
        composer.updateRememberedValue(routeValue)
      }
      val routeEffect = routeValue as suspend CoroutineScope.() -> Unit
      composer.endReplaceGroup()
      // Runs again whenever the current route changes.
      LaunchedEffect(currentRoute, routeEffect, composer, 0)
      // The dialog and the notification permission request are composed regardless of isReady.
      RequestConfirmationDialog(dialogState, composer, 0)
      RequestNotificationPermission(null, composer, 0)
      // Reading isReady.value subscribes this scope, so the scaffold appears on the recomposition
      // after it turns true.
      if (activity.authViewModel.isReady.value) {
        val scaffoldState = homeState.scaffoldState
        // rememberComposableLambda keeps one lambda instance and swaps in the new captures on each
        // recomposition, so the scaffold content keeps its identity.
        Scaffold(
          null, scaffoldState, null, null, null, null, 0, false, null, false, null, 0f,
          0L, 0L, 0L, 0L, 0L,
          rememberComposableLambda(
            252518070,
            true,
            HomeContentLambda(
              visible = explorerRouteActive,
              activity = activity,
              homeState = homeState,
              authState = authState,
              categoryManager = categoryManager,
              mapState = mapState,
              controller = controller,
            ),
            composer,
          ),
          composer, 0, 12582912, 131069,
        )
      }
    }
  }
}
