/*
 * Draws one drawable resource tinted with a fixed color, as a composable body for use inside other
 * components such as an icon button. The resource id and color are captured at construction, and
 * both kinds run the same drawing code. A redraw is skipped when the low two bits of the change
 * flags equal 2 and the composer is skipping.
 */
package com.solnedex.jalvirix.modules.home.views.main.screens.journey.ui;

import app.compose.ComposeJava;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconLambda implements Function2 {
   public final int kind;
   public final int resId;
   /**
    * A color value passed straight to ComposeJava.icon; it is not resolved from resources here.
    */
   public final long tint;

   public IconLambda(int resId, int kind, long color) {
      this.kind = kind;
      this.resId = resId;
      this.tint = color;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.kind) {
         case 0: {
            Composer composer = (Composer) composerArg;
            if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // Uses an empty content description, and the painter is resolved from resId on each
               // drawing pass.
               ComposeJava.icon(
                  androidx.compose.ui.res.PainterResources_androidKt.painterResource(resId, composer, 0),
                  "",
                  tint,
                  composer,
                  48
               );
            }
            return Unit.INSTANCE;
         }

         default: {
            Composer composer = (Composer) composerArg;
            if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               ComposeJava.icon(
                  androidx.compose.ui.res.PainterResources_androidKt.painterResource(resId, composer, 0),
                  "",
                  tint,
                  composer,
                  48
               );
            }
            return Unit.INSTANCE;
         }
      }
   }
}
