package com.solnedex.jalvirix.modules.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import com.solnedex.jalvirix.core.controllers.UserController
import com.solnedex.jalvirix.core.managers.auth.AuthState
import com.solnedex.jalvirix.core.tools.map.states.MapCameraHelper
import com.solnedex.jalvirix.modules.home.managers.category.CategoryState
import com.solnedex.jalvirix.modules.home.states.JourneyState

// Scaffold content: a full-size box padded by the scaffold that holds the home module.
internal class HomeContentLambda(
  @JvmField val visible: Boolean,
  @JvmField val activity: HomeActivity,
  @JvmField val homeState: JourneyState,
  @JvmField val authState: AuthState,
  @JvmField val categoryManager: CategoryState,
  @JvmField val mapState: MapCameraHelper,
  @JvmField val controller: UserController,
) {
  @Composable
  operator fun invoke(paddingValues: PaddingValues) {
    run {
      val boxModifier = Modifier.fillMaxSize().padding(paddingValues)
      // The box aligns content to TopStart; alpha 0 hides the module but keeps it composed, so
      // its state survives while visible is false.
      Box(boxModifier) {
      HomeModule(
        modifier = Modifier.alpha(if (visible) 1f else 0f),
        journeyState = homeState,
        authState = authState,
        categoryState = categoryManager,
        cameraPositionState = mapState,
        sharingTargetViewModel = activity.scopeViewModel,
        stateHolder = activity.viewModel,
        notificationViewModel = activity.viewModel2,
        userController = controller,
      )
      }
    }
  }
}
