package com.solnedex.jalvirix.modules.home

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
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
) : Function3<PaddingValues, Composer, Int, Unit> {
  override fun invoke(
    paddingValues: PaddingValues,
    composer: Composer,
    changed: Int,
  ) {
    // The low bits 0x6 of changed describe paddingValues. When the caller gives no stability info
    // there, the composer is asked directly: 4 marks it changed, 2 marks it the same.
    var dirty = changed
    if ((changed and 0x6) == 0) {
      dirty = changed or (if (composer.changed(paddingValues)) 4 else 2)
    }
    // The body is skipped only when paddingValues is reported unchanged and the composer allows
    // skipping. Otherwise the box and the home module are emitted again.
    if ((dirty and 0x13) == 18 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      val boxModifier = Modifier.fillMaxSize().padding(paddingValues)
      // The box aligns content to TopStart and does not pass minimum constraints down to its
      // children.
      val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
      val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
      val localMap = composer.currentCompositionLocalMap
      val materialized = composer.materializeModifier(boxModifier)
      val factory = ComposeUiNode.Constructor
      if (composer.applier !is Applier<*>) {
        invalidApplier()
      }
      composer.startReusableNode()
      // A new layout node is created on first insertion. On recomposition the existing node is
      // reused.
      if (composer.inserting) {
        composer.createNode(factory)
      } else {
        composer.useNode()
      }
      // Updater.set applies a value only on insertion or when it differs from the last one set on
      // this node.
      val updater = Updater<ComposeUiNode>(composer)
      updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
      updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
      updater.set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
      updater.set(materialized, ComposeUiNode.SetModifier)
      // Alpha 0 hides the module but keeps it composed, so its state survives while visible is
      // false.
      HomeModule(
        modifier = Modifier.alpha(if (visible) 1f else 0f),
        home = homeState,
        auth = authState,
        category = categoryManager,
        map = mapState,
        apiViewModel = activity.apiViewModel,
        apiStatusViewModel = activity.apiStatusViewModel,
        notificationViewModel = activity.notificationViewModel,
        userController = controller,
        composer = composer,
        changed = 0,
      )
      // This must pair with startReusableNode above, or the node tree goes out of balance.
      composer.endNode()
    }
  }
}
