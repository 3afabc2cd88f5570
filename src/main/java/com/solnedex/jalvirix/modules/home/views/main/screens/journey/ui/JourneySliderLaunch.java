/*
 * Acts as a click handler that starts the journey toggle in a coroutine. invoke launches
 * handleJourneyToggle on the captured scope with the explorer, sheet, map and alarm states and
 * returns at once, so the caller never waits for the toggle.
 */
package com.solnedex.jalvirix.modules.home.views.main.screens.journey.ui;

import com.solnedex.jalvirix.modules.home.alarm.AlarmController;
import com.solnedex.jalvirix.modules.home.states.BottomSheetController;
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.map.states.JourneyMapState;
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.states.MainState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

public final class JourneySliderLaunch implements Function0 {
  public final CoroutineScope scope;
  public final MainState explorerState;
  public final BottomSheetController homeState;
  public final JourneyMapState sliderState;
  public final AlarmController alarmState;

  public JourneySliderLaunch(CoroutineScope scope, MainState explorerState, BottomSheetController homeState, JourneyMapState sliderState, AlarmController alarmState) {
    this.scope = scope;
    this.explorerState = explorerState;
    this.homeState = homeState;
    this.sliderState = sliderState;
    this.alarmState = alarmState;
  }

  @Override
  public final Object invoke() {
    // The coroutine belongs to scope, so cancelling that scope also cancels a toggle still in
    // progress. Each click launches a separate coroutine, so two quick clicks run two toggles.
    BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> HandleJourneyToggleKt.handleJourneyToggle(this.explorerState, this.homeState, this.sliderState, this.alarmState, (Continuation) c));
    return Unit.INSTANCE;
  }
}
