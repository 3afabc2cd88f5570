/*
 * Click callback for the account screen in which kind picks an action: 0 selects tab 2 of the home
 * state, 1 resets the explorer state, and 2 or any other value starts the journey service. Every
 * branch returns Unit.
 */
package com.solnedex.jalvirix.modules.home.views.account;

import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.states.MainState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AccountScreenAction implements Function0 {
   public final int kind;
   public final MainState explorerState;

   public AccountScreenAction(MainState explorerState, int kind) {
      this.kind = kind;
      this.explorerState = explorerState;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            this.explorerState.getHomeState().selectTab(2);
            return Unit.INSTANCE;
         case 1:
            this.explorerState.reset();
            return Unit.INSTANCE;
         case 2:
            this.explorerState.getHomeState().startJourneyService();
            return Unit.INSTANCE;
         // Kinds above 2, and negative kinds, behave exactly like kind 2.
         default:
            this.explorerState.getHomeState().startJourneyService();
            return Unit.INSTANCE;
      }
   }
}
