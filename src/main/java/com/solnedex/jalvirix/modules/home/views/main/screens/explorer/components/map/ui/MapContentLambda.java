/*
 * Captures the arguments of one SiteEntry call so it can be run later as a composable body, for
 * example by a restart scope. Each invoke forwards the six stored values and the given composer to
 * SiteEntry. The output changes only if a new instance is built with new values.
 */
package com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.map.ui;

import androidx.compose.runtime.Composer;

import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.map.states.SelectedSiteHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MapContentLambda implements Function2 {
  public final SelectedSiteHandler state;
  public final String title;
  public final boolean enabled;
  public final long color;
  public final Function0 onConfirm;
  public final Function0 onCancel;

  public MapContentLambda(SelectedSiteHandler state, String title, boolean enabled, long color, Function0 onConfirm, Function0 onCancel, int changed) {
    this.state = state;
    this.title = title;
    this.enabled = enabled;
    this.color = color;
    this.onConfirm = onConfirm;
    this.onCancel = onCancel;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    // The flags given to SiteEntry are derived from the constant 3121 by updateChangedFlags on
    // every call.
    MapComposablesKt.SiteEntry(this.state, this.title, this.enabled, this.color, this.onConfirm, this.onCancel, (Composer) composerArg, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(3121));
    return Unit.INSTANCE;
  }
}
