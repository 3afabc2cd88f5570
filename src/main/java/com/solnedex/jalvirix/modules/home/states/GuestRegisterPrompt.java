package com.solnedex.jalvirix.modules.home.states;

import com.solnedex.jalvirix.core.tools.dialog.states.RequestDialogState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Only guest users see the request, which asks them to register or sign in to see fewer ads;
 * signed-in users get nothing and invoke just returns Unit.
 */
public final class GuestRegisterPrompt implements Function0 {
   public final InterstitialAdState context;

   public GuestRegisterPrompt(InterstitialAdState context) {
      this.context = context;
   }

   @Override
   public final Object invoke() {
      InterstitialAdState adState = this.context;
      // getUser() is dereferenced directly, so it must return a user here.
      if (adState.authState.getUser().getValue().isGuest()) {
         RequestDialogState.showRequest$default(adState.dialogState, "Regístrese o inicie sesión para reducir los anuncios.", new InterstitialAdState$showSearchAd$1$1(adState, null), 6);
      }

      return Unit.INSTANCE;
   }
}
