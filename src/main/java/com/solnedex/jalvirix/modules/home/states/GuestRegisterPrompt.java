/*
 * Callback that looks up the current user through the ad state and, only for a guest, opens a
 * request dialog offering registration. For any other user it does nothing. It always returns
 * Unit.
 */
package com.solnedex.jalvirix.modules.home.states;

import com.solnedex.jalvirix.core.tools.dialog.states.RequestDialogState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GuestRegisterPrompt implements Function0 {
   public final HomeAdsState context;

   public GuestRegisterPrompt(HomeAdsState context) {
      this.context = context;
   }

   @Override
   public final Object invoke() {
      HomeAdsState adState = this.context;
      if (adState.authState.getUser().getValue().isGuest()) {
         // Accepting the dialog runs ShowSearchAdRegister against the same ad state that raised
         // it.
         adState.dialogState.showRequest("Regístrese o inicie sesión para reducir los anuncios.", c -> new ShowSearchAdRegister(adState).invoke(c), null, "Sí");
      }

      return Unit.INSTANCE;
   }
}
