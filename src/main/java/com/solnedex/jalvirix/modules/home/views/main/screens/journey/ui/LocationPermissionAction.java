/*
 * Decides what a tap on the journey location button does, checking three cases in order. Guests
 * get a sign-in request, and users holding all location permissions run onGranted. Users with
 * revoked permissions get an explanation naming the system's background-location option and, on
 * confirmation, a background permission request. When none of these cases hold, the tap does
 * nothing.
 */
package com.solnedex.jalvirix.modules.home.views.main.screens.journey.ui;

import android.content.Context;
import android.os.Build;

import androidx.compose.runtime.MutableState;

import com.google.accompanist.permissions.MultiplePermissionsState;
import com.solnedex.jalvirix.core.managers.auth.AuthViewModel;
import com.solnedex.jalvirix.core.tools.dialog.states.RequestDialogState;

import java.util.Collection;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

public final class LocationPermissionAction implements Function0 {
   public final AuthViewModel authManager;
   public final MultiplePermissionsState permissions;
   public final Function0 onGranted;
   public final Context context;
   public final RequestDialogState dialogState;
   public final Function0 onDenied;
   public final MutableState showRationale;

   public LocationPermissionAction(AuthViewModel authManager, MultiplePermissionsState permissions, Function0 onGranted, Context context, RequestDialogState dialogState, Function0 onDenied, MutableState showRationale) {
      this.authManager = authManager;
      this.permissions = permissions;
      this.onGranted = onGranted;
      this.context = context;
      this.dialogState = dialogState;
      this.onDenied = onDenied;
      this.showRationale = showRationale;
   }

   @Override
   public final Object invoke() {
      // Guest status is checked first, so a guest who has already granted every permission still
      // sees the sign-in request.
      if (this.authManager.getUser().isGuest()) {
         // The callback receives a Continuation, so runAction runs onDenied from a suspending
         // context.
         this.dialogState.showRequest("Regístrese o inicie sesión para tomar el viaje.", c -> RunActionKt.runAction(this.onDenied, (Continuation) c), null, "Sí");
      } else if (this.permissions.getAllPermissionsGranted()) {
         Function0 grantedAction = this.onGranted;
         grantedAction.invoke();
      } else if (!((Collection) this.permissions.getRevokedPermissions()).isEmpty()) {
         MultiplePermissionsState permissionsState = this.permissions;
         // Label of the system's "allow all the time" option
         String systemName;
         // getBackgroundPermissionOptionLabel exists from API 30, so older systems use a fixed
         // Spanish label instead.
         if (Build.VERSION.SDK_INT >= 30) {
            systemName = this.context.getPackageManager().getBackgroundPermissionOptionLabel().toString();
         } else {
            systemName = "Permitir todo el tiempo";
         }

         // The label sits inside <b> tags in the message text. Confirming hands the same
         // permission state, dialog state and rationale flag to requestBackgroundPermission.
         this.dialogState.showRequest("JalviRix recopila datos de ubicación para permitir el seguimiento del transporte tomado mediante su posición actual incluso cuando la aplicación está cerrada o no está en uso.\nPara ello, es requerido que seleccione la opción: <b>" + systemName + "</b> y luego regresar a la aplicación.", c -> { RequestBackgroundPermissionKt.requestBackgroundPermission(permissionsState, this.dialogState, this.showRationale); return Unit.INSTANCE; }, null, "Sí");
      }

      return Unit.INSTANCE;
   }
}
