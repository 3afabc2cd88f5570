/*
 * Stores every argument of one ComposeJava.journeyDetails call and replays it as a composable
 * body. invoke forwards the seven captured values with the given composer and flags built from 1
 * by updateChangedFlags. All fields are final, so a caller must create a new instance to show a
 * different journey, expansion or offset.
 */
package com.solnedex.jalvirix.modules.home.views.main.screens.journey.ui;

import androidx.compose.runtime.Composer;

import com.solnedex.jalvirix.core.models.Journey;
import com.solnedex.jalvirix.core.tools.dialog.states.RequestDialogState;
import com.solnedex.jalvirix.modules.home.states.HomeStateHolder;
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.map.states.JourneyMapState;
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.states.MainState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class JourneyBarLambda implements Function2 {
  public final MainState explorerState;
  public final RequestDialogState dialogState;
  public final JourneyMapState sliderState;
  public final HomeStateHolder homeState;
  public final Journey journey;
  public final boolean expanded;
  public final float offset;

  public JourneyBarLambda(MainState explorerState, RequestDialogState dialogState, JourneyMapState sliderState, HomeStateHolder homeState, Journey journey, boolean expanded, float offset, int changed) {
    this.explorerState = explorerState;
    this.dialogState = dialogState;
    this.sliderState = sliderState;
    this.homeState = homeState;
    this.journey = journey;
    this.expanded = expanded;
    this.offset = offset;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    // The journey states are passed by position, so this argument order must match journeyDetails'
    // parameter order.
    app.compose.ComposeJava.journeyDetails(
      this.explorerState,
      this.dialogState,
      this.sliderState,
      this.homeState,
      this.journey,
      this.expanded,
      this.offset,
      (Composer) composerArg,
      androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1)
    );

    return Unit.INSTANCE;
  }
}
