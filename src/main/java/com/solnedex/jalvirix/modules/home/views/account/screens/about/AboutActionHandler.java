/*
 * Back-navigation callback for the about screens. Every kind, whether 0, 1 or any other, makes the
 * same navigateBack call on the NavController, so the value of kind has no effect on the result.
 */
package com.solnedex.jalvirix.modules.home.views.account.screens.about;

import com.solnedex.jalvirix.modules.home.components.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AboutActionHandler implements Function0<Unit> {
   public final int kind;
   public final NavController navigation;

   public AboutActionHandler(NavController navigation, int kind) {
      this.kind = kind;
      this.navigation = navigation;
   }

   @Override
   public final Unit invoke() {
      switch (this.kind) {
         case 0:
            // Returning Unit lets instances stand in for Kotlin's () -> Unit callback type.
            this.navigation.navigateBack();
            return Unit.INSTANCE;
         case 1:
            this.navigation.navigateBack();
            return Unit.INSTANCE;
         default:
            this.navigation.navigateBack();
            return Unit.INSTANCE;
      }
   }
}
