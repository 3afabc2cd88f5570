/*
 * Holds a confirm dialog's snapshot state: a string that starts as null and is cleared by
 * DismissDialogAction, plus a replaceable onConfirm callback that runs after the clear.
 */
package com.solnedex.jalvirix.core.tools.dialog.states;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import com.solnedex.jalvirix.core.managers.auth.AuthActionHandler;

import kotlin.jvm.functions.Function0;

public final class ConfirmDialogState {
    public final MutableState<String> visible = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    public Function0 onConfirm = new AuthActionHandler(6);
}
