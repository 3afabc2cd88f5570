/*
 * Supplies three empty composable bodies, one per kind, exposed as shared instances for
 * JourneyComposables to wrap. Each kind only checks the change flags: when their low two bits
 * equal 2 and the composer is skipping, it skips to the group end. Otherwise it returns without
 * emitting anything.
 */
package com.solnedex.jalvirix.modules.home.views.main.screens.journey.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class JourneyPlaceholders implements Function2 {
   public static final JourneyPlaceholders firstLambda = new JourneyPlaceholders(0);
   public static final JourneyPlaceholders secondLambda = new JourneyPlaceholders(1);
   public static final JourneyPlaceholders thirdLambda = new JourneyPlaceholders(2);
   /**
    * The values 0 and 1 select the first two cases, and any other value falls to the default, so
    * thirdLambda's 2 lands there.
    */
   public final int kind;

   public JourneyPlaceholders(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (kind) {
         case 0: {
            Composer composer = (Composer) composerArg;
            if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 1: {
            Composer composer = (Composer) composerArg;
            if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer) composerArg;
            if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
      }
   }
}
