/*
 * Wraps a single bottom sheet controller for the home screen, fixed at construction.
 */
package com.solnedex.jalvirix.modules.home.states;

public final class HomeStateHolder {
   public final BottomSheetController homeSession;

   public HomeStateHolder(BottomSheetController homeSession) {
      this.homeSession = homeSession;
   }
}
