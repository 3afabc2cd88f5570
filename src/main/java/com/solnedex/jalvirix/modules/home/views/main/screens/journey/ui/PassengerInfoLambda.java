/*
 * Wraps one DriverSliderBar call as a composable body, with the passenger info and size captured
 * at construction. Both kinds run the same call and pass flags built from 1 by updateChangedFlags.
 */
package com.solnedex.jalvirix.modules.home.views.main.screens.journey.ui;

import androidx.compose.runtime.Composer;

import com.solnedex.jalvirix.shared.actions.RoadPassengerInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PassengerInfoLambda implements Function2 {
  public final int kind;
  public final RoadPassengerInfo info;
  /**
   * Forwarded unchanged as DriverSliderBar's size argument.
   */
  public final float size;

  public PassengerInfoLambda(RoadPassengerInfo info, float size, int changed, int kind) {
    this.kind = kind;
    this.info = info;
    this.size = size;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    int kind = this.kind;
    Composer composer = (Composer) composerArg;
    switch (kind) {
      case 0: {
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        DriverSliderBarKt.DriverSliderBar(info, size, composer, updatedChanged);
        return Unit.INSTANCE;
      }

      default: {
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        DriverSliderBarKt.DriverSliderBar(info, size, composer, updatedChanged);
        return Unit.INSTANCE;
      }
    }
  }
}
