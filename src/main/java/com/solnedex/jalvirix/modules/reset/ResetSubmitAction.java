/*
 * Click handler that launches state.reset in the stored coroutine scope, with default start and no
 * extra context. invoke returns Unit right away while the reset runs in the coroutine, and each
 * call starts a new coroutine.
 */
package com.solnedex.jalvirix.modules.reset;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

public final class ResetSubmitAction implements Function0 {
    public final ResetState state;

    public final CoroutineScope scope;

    public ResetSubmitAction(CoroutineScope coroutineScope, ResetState state) {
        this.scope = coroutineScope;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // The lambda reads this.state when the coroutine runs rather than when it is created;
        // since the field is final, both refer to the same object.
        kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super Unit>, Object> block = (s, continuation) -> this.state.reset(continuation);
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
        return Unit.INSTANCE;
    }
}
