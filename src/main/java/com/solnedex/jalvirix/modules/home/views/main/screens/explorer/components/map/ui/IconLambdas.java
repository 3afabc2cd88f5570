/*
 * Provides two stateless composable bodies, chosen by kind. Kind 0 draws a 36-unit icon from a
 * fixed drawable with an empty description, and any other kind renders EndpointSelector. Two
 * shared static instances cover both kinds, so callers need not allocate.
 */
package com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.map.ui;

import app.compose.ComposeJava;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconLambdas implements Function2 {
  public static final IconLambdas iconLambda = new IconLambdas(0);
  public static final IconLambdas fallbackLambda = new IconLambdas(1);
  /**
   * The value 0 selects the icon, and every other value goes to the default branch.
   */
  public final int kind;

  public IconLambdas(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    switch (this.kind) {
      case 0: {
        Composer composer = (Composer) composerArg;
        // Skipping needs both the low two flag bits equal to 2 and a skipping composer; otherwise
        // the icon is drawn again.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          float size = 36;
          Modifier modifier = ComposeJava.size(Modifier.Companion, size);
          ComposeJava.icon(
            androidx.compose.ui.res.PainterResources_androidKt.painterResource(2131165633, composer, 0),
            "",
            modifier,
            composer,
            432
          );
        }
        return Unit.INSTANCE;
      }

      default: {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          // EndpointSelector gets only nulls and zeros here, with no captured data.
          EndpointSelectorKt.EndpointSelector(null, 0, null, null, composer, 0, 15);
        }
        return Unit.INSTANCE;
      }
    }
  }
}
