/*
 * Supplies the value behind one of NotificationViewModel's derived states by reading the view
 * model's repository on every invoke.
 */
package com.solnedex.jalvirix.modules.home.viewmodel;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ViewModelStateGetter implements Function0 {
   // 0 reads the unread flag, anything else the notification list
   public final int kind;
   public final NotificationViewModel viewModel;

   public ViewModelStateGetter(NotificationViewModel viewModel, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            // Reading getValue inside derivedStateOf registers the repository state as a
            // dependency of the derived state.
            Boolean value = (Boolean)this.viewModel.notificationRepository.getHasUnread().getValue();
            return value;
         default:
            return (List)this.viewModel.notificationRepository.getNotifications().getValue();
      }
   }
}
