/*
 * Click handler that launches a coroutine in the given scope and runs the suspending onConfirm
 * there, then returns Unit at once without waiting for the coroutine to finish.
 */
package com.solnedex.jalvirix.core.tools.dialog.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class ConfirmButtonClick implements Function0 {
    public final CoroutineScope scope;
    public final Function1 onConfirm;
    
    public ConfirmButtonClick(final CoroutineScope scope, final Function1 onConfirm) {
        this.scope = scope;
        this.onConfirm = onConfirm;
    }
    
    @Override
    public final Object invoke() {
        // The block hands onConfirm only its continuation, so onConfirm is called as a suspend
        // function with no other input; the returned Job is dropped, so only the scope can cancel
        // it.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (launched, continuation) -> this.onConfirm.invoke(continuation));
        return Unit.INSTANCE;
    }
}
