/*
 * Renders a location-permission icon button for the journey screen and wires its click to a
 * LocationPermissionAction. On each composition it computes change bits for its five parameters
 * and reads the context and AuthViewModel from composition locals. It then remembers a
 * multi-permission state and a rationale flag, and launches an effect keyed on whether all
 * permissions are granted. The click action and the effect block are remembered and rebuilt only
 * when their inputs change, and after the group ends a restart lambda is registered.
 */
package com.solnedex.jalvirix.modules.home.views.main.screens.journey.ui;

import android.content.Context;
import android.os.Build;

import androidx.compose.material.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.google.accompanist.permissions.MultiplePermissionsState;
import com.solnedex.jalvirix.core.managers.auth.AuthComposables;
import com.solnedex.jalvirix.core.managers.auth.AuthViewModel;
import com.solnedex.jalvirix.core.tools.dialog.states.RequestDialogState;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.google.accompanist.permissions.MultiplePermissionsStateKt;
import androidx.compose.ui.res.ColorResources_androidKt;

public abstract class JourneyPermissionComposables {
   public static final void showPermissionPrompt(RequestDialogState dialogState, boolean journeyMode, int drawableRes,
                                           Function0 onGranted, Function0 onDenied,
                                           Composer composer, int changed) {
      Composer restartComposer = composer.startRestartGroup(-148385401);
      int dirty;
      // Each parameter owns a bit slot in changed. A zero slot means the caller gave no
      // information, so the composer is asked and the slot is set to its changed or same value,
      // for example 4 or 2 for dialogState.
      if ((changed & 6) == 0) {
         dirty = (restartComposer.changed(dialogState) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 0x30) == 0) {
         dirty |= restartComposer.changed(journeyMode) ? 32 : 16;
      }

      if ((changed & 0x180) == 0) {
         dirty |= restartComposer.changed(drawableRes) ? 256 : 128;
      }

      if ((changed & 0xc00) == 0) {
         dirty |= restartComposer.changedInstance(onGranted) ? 2048 : 1024;
      }

      if ((changed & 0x6000) == 0) {
         dirty |= restartComposer.changedInstance(onDenied) ? 16384 : 8192;
      }

      // 9362 is 2+16+128+1024+8192, the same value of all five slots with bit 0 clear. The body is
      // skipped only when no argument changed, recomposition is not forced and the composer is
      // skipping.
      if ((dirty & 0x2493) == 9362 && restartComposer.getSkipping()) {
         restartComposer.skipToGroupEnd();
      } else {
         restartComposer.startDefaults();
         if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
            restartComposer.skipToGroupEnd();
         }
         restartComposer.endDefaults();

         Context context = (Context) restartComposer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
         AuthViewModel authManager = (AuthViewModel) restartComposer.consume(AuthComposables.authComposable);

         // Background location is only requested separately from API 29 on
         List permissionList = kotlin.collections.CollectionsKt.listOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
         // The state tracks two permissions below API 29 and three from 29 on, so on newer systems
         // getAllPermissionsGranted also requires background access.
         MultiplePermissionsState permissions = MultiplePermissionsStateKt.rememberMultiplePermissionsState(Build.VERSION.SDK_INT >= 29
               ? kotlin.collections.CollectionsKt.plus(permissionList, "android.permission.ACCESS_BACKGROUND_LOCATION") : permissionList, null, restartComposer, 0, 2);

         restartComposer.startReplaceGroup(-1897597376);
         Object remembered = restartComposer.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         // Created only on the first composition. Later passes reuse the same MutableState, which
         // starts as false.
         if (remembered == empty) {
            remembered = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            restartComposer.updateRememberedValue(remembered);
         }
         MutableState showRationale = (MutableState) remembered;
         restartComposer.endReplaceGroup();

         long tint = ColorResources_androidKt.colorResource(2131034221, restartComposer, 0);

         com.google.accompanist.permissions.PermissionsRequiredKt.PermissionsRequired(permissions, (Function2) JourneyComposables.firstComposable, (Function2) JourneyComposables.secondComposable, (Function2) JourneyComposables.thirdComposable, restartComposer, 3504);

         // Read on each composition and used as the LaunchedEffect key, so the effect restarts
         // whenever the grant status flips.
         Boolean allGranted = permissions.getAllPermissionsGranted();

         restartComposer.startReplaceGroup(-1897585567);
         int onDeniedBits = 0xe000 & dirty;
         int onDeniedChanged = onDeniedBits == 16384 ? 1 : 0;
         Object effect = restartComposer.rememberedValue();
         // 16384 in the onDenied slot means that callback changed, so the effect block is rebuilt
         // to capture the new one; otherwise the remembered block is reused.
         if (onDeniedChanged != 0 || effect == empty) {
            effect = (Function2) (s, c) -> { ToggleIfRequestingGpsKt.toggleIfRequestingGps(onDenied, showRationale); return kotlin.Unit.INSTANCE; };
            restartComposer.updateRememberedValue(effect);
         }
         Function2 effectBlock = (Function2) effect;
         restartComposer.endReplaceGroup();
         EffectsKt.LaunchedEffect(allGranted, effectBlock, restartComposer, 0);

         restartComposer.startReplaceGroup(-1897579839);
         // The click action is rebuilt when onDenied or onGranted is flagged as changed, or when
         // authManager, permissions or context differ from the last pass. It is also rebuilt when
         // dialogState changed, whether by its own slot or by asking the composer.
         boolean invalid = onDeniedBits == 16384 | (restartComposer.changedInstance(authManager) | restartComposer.changed(permissions)) | restartComposer.changedInstance(context)
               | ((dirty & 0xe ^ 6) > 4 && restartComposer.changed(dialogState) || (dirty & 6) == 4) | (dirty & 0x1c00) == 2048;
         Object action = restartComposer.rememberedValue();
         if (invalid || action == empty) {
            // Recompositions with unchanged inputs hand IconButton the same onClick object.
            action = new LocationPermissionAction(authManager, permissions, onDenied, context, dialogState, onGranted, showRationale);
            restartComposer.updateRememberedValue(action);
         }
         Function0 onClick = (Function0) action;
         restartComposer.endReplaceGroup();

         // journeyMode is passed as IconButton's third argument, and its change bits are shifted
         // left by 3 into that argument's slot. IconLambda kind 1 draws drawableRes with the tint
         // read above.
         IconButtonKt.IconButton(onClick, null, journeyMode, null, (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(387692323, true, new IconLambda(drawableRes, 1, tint), restartComposer, 54),
               restartComposer, dirty << 3 & 0x380 | 0x6000, 10);
      }

      ScopeUpdateScope scope = restartComposer.endRestartGroup();
      // The restart lambda calls this function again with the same arguments and bit 0 of the
      // flags set. That bit keeps the skip check at the top from matching, so the body runs.
      if (scope != null) {
         scope.updateScope((c, i) -> { showPermissionPrompt(dialogState, journeyMode, drawableRes, onGranted, onDenied, (Composer) c, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return kotlin.Unit.INSTANCE; });
      }
   }
}
