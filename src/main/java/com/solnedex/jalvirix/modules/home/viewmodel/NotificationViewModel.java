/*
 * View model that exposes its NotificationLogic's unread flag and notification list as Compose
 * derived states, both read through ViewModelStateGetter. It also opens the notification named in
 * an incoming intent and forwards lifecycle events to HomeEventListener. The derived states hold
 * no data of their own and always follow the repository's current state.
 */
package com.solnedex.jalvirix.modules.home.viewmodel;

import android.app.Activity;
import android.content.Intent;

import androidx.compose.runtime.State;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.solnedex.jalvirix.core.managers.auth.AuthState;
import com.solnedex.jalvirix.modules.home.components.HomeEventListener;
import com.solnedex.jalvirix.shared.notification.NotificationLogic;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class NotificationViewModel extends ViewModel {
   public final NotificationLogic notificationRepository;
   public final State<Boolean> unreadFlag;
   public final State<java.util.List<com.solnedex.jalvirix.shared.models.Notification>> notifications;

   public NotificationViewModel() {
      // The int parameter is ignored, so both constructors build identical instances.
      this(0);
   }

   public NotificationViewModel(int ignored) {
      super();
      this.notificationRepository = new NotificationLogic();
      // Kind 0 reads the repository's unread flag and kind 1 its list, and derivedStateOf
      // recomputes each value when the state it read changes.
      this.unreadFlag = androidx.compose.runtime.SnapshotStateKt.derivedStateOf(new ViewModelStateGetter(this, 0));
      this.notifications = androidx.compose.runtime.SnapshotStateKt.derivedStateOf(new ViewModelStateGetter(this, 1));
   }

   public final void checkIntent(Intent intent) {
      String notificationId = intent.getStringExtra("notification_id");

      // An intent without a notification_id extra starts no work.
      if (notificationId != null) {
         // The lookup runs in viewModelScope, so it is cancelled when the view model is cleared,
         // and checkIntent returns before it finishes.
         BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> NotificationViewModelCheckIntentKt.checkIntent(this, notificationId, cont));
      }

   }

   /**
    * The home screen's lifecycle: each resume reloads the subscription and opens the notification
    * the activity's intent names.
    */
   public final void onLifecycleEvent(Lifecycle.Event event, CoroutineScope scope, AuthState authState, Activity activity) {
      // Each event gets a new HomeEventListener built from the given scope, auth state and
      // activity.
      new HomeEventListener(scope, authState, activity, this).invoke(event);
   }
}
