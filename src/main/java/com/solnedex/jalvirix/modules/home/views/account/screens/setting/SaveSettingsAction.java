/*
 * Save handler for the settings screen. For a signed-in user it launches the save task in the
 * given scope. For a guest it shows a request dialog instead, and the dialog's confirm action runs
 * the publish task.
 */
package com.solnedex.jalvirix.modules.home.views.account.screens.setting;

import androidx.compose.runtime.State;

import com.solnedex.jalvirix.core.models.User;
import com.solnedex.jalvirix.core.tools.dialog.states.RequestDialogState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

public final class SaveSettingsAction implements Function0 {
    public final CoroutineScope scope;
    public final RequestDialogState dialogState;
    public final State userState;
    public final SettingState onSave;

    public SaveSettingsAction(CoroutineScope scope, RequestDialogState dialogState, State userState, SettingState onSave) {
        this.scope = scope;
        this.dialogState = dialogState;
        this.userState = userState;
        this.onSave = onSave;
    }

    @Override
    public Object invoke() {
        // The user is read from the state on every invocation, not at construction, so a login
        // after this action is built is picked up on the next call.
        if (!((User) userState.getValue()).isGuest()) {
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, SettingSaveActionKt.saveSettingsTask(onSave));
        } else {
            dialogState.showRequest("Regístrese o inicie sesión para guardar sus ajustes.", SettingAuthActionKt.publishTask(onSave), null, "Sí");
        }
        return Unit.INSTANCE;
    }
}
