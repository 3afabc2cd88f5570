package com.solnedex.jalvirix.modules.home.views.main.screens.journey.ui;

import android.content.Context;
import android.os.Build;

import androidx.compose.foundation.layout.s_2;
import androidx.compose.material.J0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.E_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.W_2;
import androidx.compose.runtime.m0_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.google.accompanist.permissions.MultiplePermissionsState;
import com.solnedex.jalvirix.core.managers.auth.AuthComposables;
import com.solnedex.jalvirix.core.managers.auth.AuthViewModel;
import com.solnedex.jalvirix.core.tools.dialog.states.RequestDialogState;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import permissions.PermissionStates;
import resources.ColorResources;

public abstract class JourneyPermissionComposables {
   /**
    * changed uses three bits per argument, starting at bit 1: 2 means unchanged, 4 means changed.
    * The five checks below fill in dirty for any argument whose slot is still 0.
    */
   public static final void showPermissionPrompt(RequestDialogState dialogState, boolean journeyMode, int drawableRes,
                                           Function0 onGranted, Function0 onDenied,
                                           Composer composer, int changed) {
      androidx.compose.runtime.o_2 restartComposer = composer.h(-148385401);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (restartComposer.L(dialogState) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 0x30) == 0) {
         dirty |= restartComposer.b(journeyMode) ? 32 : 16;
      }

      if ((changed & 0x180) == 0) {
         dirty |= restartComposer.d(drawableRes) ? 256 : 128;
      }

      if ((changed & 0xc00) == 0) {
         dirty |= restartComposer.z(onGranted) ? 2048 : 1024;
      }

      if ((changed & 0x6000) == 0) {
         dirty |= restartComposer.z(onDenied) ? 16384 : 8192;
      }

      // 0x2493 masks bit 0 plus the low bit of each slot. 9362 (0x2492) means all five arguments
      // report "unchanged" (2+16+128+1024+8192) and bit 0 is clear.
      if ((dirty & 0x2493) == 9362 && restartComposer.i()) {
         restartComposer.E();
      } else {
         restartComposer.v0();
         if ((changed & 1) != 0 && !restartComposer.e0()) {
            restartComposer.E();
         }
         restartComposer.X();

         Context context = (Context) restartComposer.N(AndroidCompositionLocals_androidKt.b);
         AuthViewModel authManager = (AuthViewModel) restartComposer.N(AuthComposables.authComposable);

         // Background location is only requested separately from API 29 on
         List permissionList = EmptyList.INSTANCE;
         MultiplePermissionsState permissions = PermissionStates.rememberPermissionsState(Build.VERSION.SDK_INT >= 29
               ? kotlin.collections.i_2.a1(permissionList, "android.permission.ACCESS_BACKGROUND_LOCATION") : permissionList, restartComposer, 0);

         restartComposer.M(-1897597376);
         Object remembered = restartComposer.x();
         W_2 empty = androidx.compose.runtime.j_2.a;
         // The flag is created as false only on the first pass. Later passes reuse the stored
         // state, so the value survives recomposition.
         if (remembered == empty) {
            remembered = androidx.compose.runtime.b_2.k(Boolean.FALSE);
            restartComposer.q(remembered);
         }
         MutableState showRationale = (MutableState) remembered;
         restartComposer.W(false);

         long tint = ColorResources.colorResource(restartComposer, 2131034221);

         com.google.accompanist.permissions.a_2.c(permissions, JourneyComposables.firstComposable, JourneyComposables.secondComposable, JourneyComposables.thirdComposable, restartComposer, 3504);

         Boolean allGranted = permissions.c();

         restartComposer.M(-1897585567);
         // 16384 in the onDenied slot means onDenied changed, so the effect block is rebuilt.
         int onDeniedBits = 0xe000 & dirty;
         int onDeniedChanged = onDeniedBits == 16384 ? 1 : 0;
         Object effect = restartComposer.x();
         if (onDeniedChanged != 0 || effect == empty) {
            effect = new TransportIconButtonKt$TransportIconButton$3$1(onDenied, showRationale, null);
            restartComposer.q(effect);
         }
         Function2 effectBlock = (Function2) effect;
         restartComposer.W(false);
         // The effect is keyed on the c() result and runs again whenever that value changes.
         E_2.e(restartComposer, allGranted, effectBlock);

         restartComposer.M(-1897579839);
         // The action is rebuilt if onDenied, authManager, permissions, context, dialogState or
         // onGranted changed. 2048 in 0x1c00 marks onGranted; 4 in 6 marks dialogState.
         boolean invalid = onDeniedBits == 16384 | (restartComposer.z(authManager) | restartComposer.L(permissions)) | restartComposer.z(context)
               | ((dirty & 0xe ^ 6) > 4 && restartComposer.L(dialogState) || (dirty & 6) == 4) | (dirty & 0x1c00) == 2048;
         Object action = restartComposer.x();
         if (invalid || action == empty) {
            // onDenied fills the constructor's onGranted parameter and onGranted fills its
            // onDenied. Any change to this line must take that order into account.
            action = new LocationPermissionAction(authManager, permissions, onDenied, context, dialogState, onGranted, showRationale);
            restartComposer.q(action);
         }
         Function0 onClick = (Function0) action;
         restartComposer.W(false);

         // journeyMode is the third argument here. Shifting dirty left by 3 moves its bits from
         // 0x70 into 0x380.
         J0_2.a(onClick, null, journeyMode, null, androidx.compose.runtime.internal.b_2.f(387692323, new IconLambda(drawableRes, 1, tint), restartComposer),
               restartComposer, dirty << 3 & 0x380 | 0x6000, 10);
      }

      m0_2 scope = restartComposer.Y();
      if (scope != null) {
         // The restart receives the original changed, not dirty, so the same checks run again on
         // the next pass.
         scope.d = new s_2(dialogState, journeyMode, drawableRes, onGranted, onDenied, changed);
      }
   }
}
