package com.solnedex.jalvirix.modules.home

import com.solnedex.jalvirix.core.models.Journey
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.states.MainState
import com.solnedex.jalvirix.shared.previewer.MetaData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Kind 0 draws shared metadata and returns its result. Any other kind launches a journey block in
 * the scope and returns Unit without waiting for it.
 */
internal class HomeJourneyLambda(
  @JvmField val scope: CoroutineScope,
  @JvmField val explorerState: MainState,
  @JvmField val kind: Int,
) : Function1<Any, Any> {
  override fun invoke(value: Any): Any {
    when (kind) {
      0 -> {
        val data = value as MetaData
        return `HomeModuleKt$HomeModule$5$1$1`.drawSharedMeta(scope, explorerState, data)
      }
      else -> {
        val journey = value as Journey
        val block = `HomeViewKt$HomeView$journeyMapState$3$1$1`(explorerState, journey, null)
        scope.launch(block = block as suspend CoroutineScope.() -> Unit)
        return Unit
      }
    }
  }
}
