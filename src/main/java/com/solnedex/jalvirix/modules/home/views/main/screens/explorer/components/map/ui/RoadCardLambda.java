/*
 * Wraps one Road as a composable body that draws it through RoadOverlay.drawRoad. Both kind values
 * take the same path, with flags computed by b_2.r(1).
 */
package com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.map.ui;

import androidx.compose.runtime.Composer;

import com.solnedex.jalvirix.core.models.Road;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RoadCardLambda implements Function2 {
  public final int kind;
  /**
   * Captured at construction, so each invoke draws this same road.
   */
  public final Road road;

  public RoadCardLambda(Road road, int changed, int kind) {
    this.kind = kind;
    this.road = road;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    int kind = this.kind;
    Composer composer = (Composer) composerArg;
    switch (kind) {
      case 0: {
        int updatedChanged = androidx.compose.runtime.b_2.r(1);
        RoadOverlay.drawRoad(road, composer, updatedChanged);
        return Unit.INSTANCE;
      }

      default: {
        int updatedChanged = androidx.compose.runtime.b_2.r(1);
        RoadOverlay.drawRoad(road, composer, updatedChanged);
        return Unit.INSTANCE;
      }
    }
  }
}
