package com.solnedex.jalvirix.modules.home.views.account.screens.setting;

import androidx.compose.runtime.A_2;

import com.solnedex.jalvirix.core.models.User;
import com.solnedex.jalvirix.core.tools.dialog.states.RequestDialogState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.C;
import kotlinx.coroutines.CoroutineScope;

/**
 * Settings are saved at once for a signed-in user; a guest is asked to register or log in first.
 */
public final class SaveSettingsAction implements Function0 {
    public final CoroutineScope scope;
    public final RequestDialogState dialogState;
    public final A_2 userState;
    public final SettingState onSave;

    public SaveSettingsAction(CoroutineScope scope, RequestDialogState dialogState, A_2 userState, SettingState onSave) {
        this.scope = scope;
        this.dialogState = dialogState;
        this.userState = userState;
        this.onSave = onSave;
    }

    @Override
    public Object invoke() {
        // A null value or a non-User value here throws before any branch runs.
        if (!((User) userState.getValue()).isGuest()) {
            C.t(scope, null, null, new SettingScreenKt$SettingScreen$2$1$1(onSave, null), 3);
        } else {
            // Both paths wrap the same onSave, so the guest path can still reach the save through
            // the dialog's second argument.
            RequestDialogState.showRequest$default(dialogState, "Regístrese o inicie sesión para guardar sus ajustes.", new SettingScreenKt$SettingScreen$2$1$2(onSave, null), 6);
        }
        return Unit.a;
    }
}
