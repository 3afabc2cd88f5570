package com.solnedex.jalvirix.modules.home.views.main.screens.journey.ui;

import com.solnedex.jalvirix.modules.home.alarm.AlarmController;
import com.solnedex.jalvirix.modules.home.states.BottomSheetController;
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.map.states.JourneyMapState;
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.states.MainState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.C;
import kotlinx.coroutines.CoroutineScope;

/**
 * Click handler for the journey slider. Each invocation hands a new block to C.t in the stored
 * scope, so repeated clicks start repeated runs.
 */
public final class JourneySliderLaunch implements Function0 {
  public final CoroutineScope scope;
  public final MainState explorerState;
  public final BottomSheetController homeState;
  public final JourneyMapState sliderState;
  public final AlarmController alarmState;

  /**
   * homeState is typed as BottomSheetController and is passed straight through to the block.
   */
  public JourneySliderLaunch(CoroutineScope scope, MainState explorerState, BottomSheetController homeState, JourneyMapState sliderState, AlarmController alarmState) {
    this.scope = scope;
    this.explorerState = explorerState;
    this.homeState = homeState;
    this.sliderState = sliderState;
    this.alarmState = alarmState;
  }

  @Override
  public final Object invoke() {
    C.t(this.scope, null, null, new JourneySliderBarKt$JourneySliderBar$1$2$7$1$1(this.explorerState, this.homeState, this.sliderState, this.alarmState, null), 3);
    return Unit.INSTANCE;
  }
}
