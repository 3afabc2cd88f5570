/*
 * Serves as two callbacks chosen by kind. Kind 0 passes MetaData to onMetaData and returns its
 * result. Any other kind launches JourneyMapSelect for the given Journey in scope and returns Unit
 * without waiting for it.
 */
package com.solnedex.jalvirix.modules.home

import com.solnedex.jalvirix.core.models.Journey
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.states.MainState
import com.solnedex.jalvirix.shared.previewer.MetaData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class HomeJourneyLambda(
  @JvmField val scope: CoroutineScope,
  @JvmField val explorerState: MainState,
  @JvmField val kind: Int,
) : Function1<Any, Any> {
  override fun invoke(value: Any): Any {
    when (kind) {
      0 -> {
        val data = value as MetaData
        return onMetaData(scope, explorerState, data)
      }
      else -> {
        val journey = value as Journey
        scope.launch { JourneyMapSelect(explorerState, journey) }
        return Unit
      }
    }
  }
}
