/*
 * A click handler that passes the captured road's line to the onSelect callback. Both kinds read
 * road.getLine() each time they run, not at construction.
 */
package com.solnedex.jalvirix.modules.home.views.main.screens.journey.ui;

import com.solnedex.jalvirix.core.models.Line;
import com.solnedex.jalvirix.core.models.Road;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RoadLineClick implements Function0<Unit> {
  public final int kind;
  public final Function1 onSelect;
  public final Road road;

  public RoadLineClick(Function1 onSelect, Road road, int kind) {
    this.kind = kind;
    this.onSelect = onSelect;
    this.road = road;
  }

  @Override
  public final Unit invoke() {
    switch (kind) {
      case 0: {
        Line line = road.getLine();
        onSelect.invoke(line);
        return Unit.INSTANCE;
      }
      default: {
        Line line = road.getLine();
        onSelect.invoke(line);
        return Unit.INSTANCE;
      }
    }
  }
}
