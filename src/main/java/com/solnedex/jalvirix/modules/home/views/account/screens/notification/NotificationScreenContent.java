/*
 * Restart lambda for the notification screen. Each invoke composes NotificationContainer again
 * with the captured NavController and view model and the composer the runtime passes.
 */
package com.solnedex.jalvirix.modules.home.views.account.screens.notification;

import androidx.compose.runtime.Composer;

import com.solnedex.jalvirix.modules.home.components.navigation.NavController;
import com.solnedex.jalvirix.modules.home.viewmodel.NotificationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NotificationScreenContent implements Function2 {
   public final NavController navigation;
   public final NotificationViewModel viewModel;

   /**
    * The changed argument is accepted but dropped, because invoke always rebuilds the flags from
    * 1.
    */
   public NotificationScreenContent(NavController navigation, NotificationViewModel viewModel, int changed) {
      this.navigation = navigation;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer st = (Composer)composerArg;
      // Flag 1 forces the container to recompose on restart, whatever changedArg the runtime
      // supplies.
      int status = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
      NotificationContainerKt.NotificationContainer(this.navigation, this.viewModel, st, status);
      return Unit.INSTANCE;
   }
}
