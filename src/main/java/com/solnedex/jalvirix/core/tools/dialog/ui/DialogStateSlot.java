/*
 * Restart lambda that re-runs one of three composables chosen by kind. Kind 0 casts value to
 * RequestDialogState and calls RequestConfirmationDialog. Kind 1 casts it to Function0 and calls
 * BundleHelper.Content. Any other kind casts it to MutableState and calls BirthdayField. The
 * caller must pass a value whose type matches the kind; otherwise the cast in invoke throws
 * ClassCastException.
 */
package com.solnedex.jalvirix.core.tools.dialog.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.form.BirthdayFieldsKt;

import com.solnedex.jalvirix.core.tools.dialog.states.RequestDialogState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import maps.internal.proxy.BundleHelper;

public final class DialogStateSlot implements Function2 {
    public final int kind;
    /**
     * Its runtime type must match kind: RequestDialogState, Function0 or MutableState.
     */
    public final Object value;
    public final int flags;
    
    /**
     * The kind parameter is ignored; this constructor always sets kind 1, matching its Function0
     * value.
     */
    public DialogStateSlot(final int kind, final int flags, final Function0 value) {
        this.kind = 1;
        this.value = value;
        this.flags = flags;
    }
    
    public DialogStateSlot(final Object value, final int flags, final int kind) {
        this.kind = kind;
        this.value = value;
        this.flags = flags;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            case 0: {
                final RequestDialogState requestDialogState = (RequestDialogState)this.value;
                final Composer composer = (Composer) o;
                // Force bit is added to the stored flags.
                DialogComposablesKt.RequestConfirmationDialog(requestDialogState, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1));
                return Unit.INSTANCE;
            }
            case 1: {
                final Function0 function0 = (Function0)this.value;
                final Composer composer2 = (Composer) o;
                // Here flags is passed as the last argument, and the changed mask holds only the
                // force bit.
                BundleHelper.Content(function0, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(0x1), this.flags);
                return Unit.INSTANCE;
            }
            default: {
                final MutableState mutableState = (MutableState)this.value;
                final Composer composer3 = (Composer) o;
                // Kind 2 or any other number reaches this branch; example: kind 5 also calls
                // BirthdayField.
                BirthdayFieldsKt.BirthdayField(mutableState, composer3, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1));
                return Unit.INSTANCE;
            }
        }
    }
}
