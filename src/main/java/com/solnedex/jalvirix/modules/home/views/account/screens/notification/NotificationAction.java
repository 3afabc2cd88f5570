/*
 * One callback class serves two notification-screen actions, and kind decides how the untyped
 * fields are cast. For kind 0, content must be a CoroutineScope and action a
 * NotificationViewModel; invoking then launches a coroutine that refreshes the view model's
 * repository. For any other kind, content must be a one-argument callback and action the
 * Notification passed to it.
 */
package com.solnedex.jalvirix.modules.home.views.account.screens.notification;

import com.solnedex.jalvirix.modules.home.viewmodel.NotificationViewModel;
import com.solnedex.jalvirix.shared.models.Notification;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

public final class NotificationAction implements Function0 {
   /**
    * If a value of the wrong type is stored here or in content, the cast fails with
    * ClassCastException when invoke runs, not at construction.
    */
   public final Object action;
   public final Object content;
   // 0: launch in the scope with the view model, otherwise call the callback with the notification
   public final int kind;

   public NotificationAction(int kind, Object content, Object action) {
      this.kind = kind;
      this.content = content;
      this.action = action;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            // invoke returns as soon as the coroutine is launched, and the refresh then runs in
            // the given scope and is cancelled with it.
            BuildersKt.launch((CoroutineScope)this.content, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> ((NotificationViewModel)this.action).notificationRepository.refresh((Continuation) c));
            return Unit.INSTANCE;
         default:
            ((Function1)this.content).invoke((Notification)this.action);
            return Unit.INSTANCE;
      }
   }
}
