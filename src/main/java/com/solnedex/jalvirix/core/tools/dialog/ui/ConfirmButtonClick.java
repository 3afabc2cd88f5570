package com.solnedex.jalvirix.core.tools.dialog.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.C;
import kotlinx.coroutines.CoroutineScope;

/**
 * Click handler that defers onConfirm to a coroutine block instead of calling it directly.
 */
public final class ConfirmButtonClick implements Function0 {
    public final CoroutineScope scope;
    public final Function1 onConfirm;
    
    public ConfirmButtonClick(final CoroutineScope scope, final Function1 onConfirm) {
        this.scope = scope;
        this.onConfirm = onConfirm;
    }
    
    @Override
    public final Object invoke() {
        // onConfirm is only handed to the new block together with scope; it is never invoked on
        // this line.
        C.t(this.scope, null, null, new ConfirmationDialogKt$ConfirmationDialog$3$1$1$1$1(this.onConfirm, null), 3);
        return Unit.INSTANCE;
    }
}
