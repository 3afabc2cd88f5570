/*
 * Wraps the home content in composition locals. invoke builds a HomeComposeLambda from every
 * stored field except viewModel and calls it inside CompositionLocalProvider. Everything it
 * composes can then read the ApiViewModel through LocalApiState, the activity's mobilityManager
 * through LocalMobilityManager and the explorer's searchViewModel through
 * CompositionLocalDefaults.defaultValues.
 */
package com.solnedex.jalvirix.modules.home

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.CompositionLocalProvider
import apistatus.ApiViewModel
import apistatus.LocalApiState
import com.solnedex.jalvirix.core.controllers.UserController
import com.solnedex.jalvirix.core.managers.mobility.LocalMobilityManager
import com.solnedex.jalvirix.core.tools.dialog.states.RequestDialogState
import com.solnedex.jalvirix.core.tools.map.states.MapCameraHelper
import com.solnedex.jalvirix.modules.home.managers.category.CategoryState
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.states.SearchStateHolder
import app.journey.state.CompositionLocalDefaults
import kotlinx.coroutines.CoroutineScope

// Provides the api state, the mobility manager and the search to the home content.
internal class HomeColumnLambda(
  @JvmField val viewModel: ApiViewModel,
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
  operator fun invoke(content: ColumnScope) {
    val composer = currentComposer
    val changed = 0
    if ((changed and 0x11) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      // Everything composed inside this provider reads this ApiViewModel through LocalApiState.
      val apiStateValue = LocalApiState.provides(viewModel)
      val mobilityLocal = LocalMobilityManager
      // The provided values are collected into an array and spread into the vararg of
      // CompositionLocalProvider. A provided value applies only to code composed inside that
      // provider's content, not to anything composed outside it.
      val values = arrayOf(
        apiStateValue,
        mobilityLocal provides activity.mobilityManager,
        CompositionLocalDefaults.defaultValues provides explorerState.searchViewModel,
      )
      // A new HomeComposeLambda is built each time this content lambda runs. It gets the same
      // objects this instance holds, including notificationsLauncherActivity and
      // notificationsLauncherContext, which are passed separately from activity.
      CompositionLocalProvider(
        *values,
        content = {
          HomeComposeLambda(
            activity,
            scope,
            controller,
            explorerState,
            notificationsLauncherActivity,
            notificationsLauncherContext,
            dialogState,
            categoryManager,
            mapState,
          )()
        },
      )
    }
  }
}
