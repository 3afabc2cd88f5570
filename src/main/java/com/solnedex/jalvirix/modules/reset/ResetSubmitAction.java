package com.solnedex.jalvirix.modules.reset;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.C;
import kotlinx.coroutines.CoroutineScope;

/**
 * Each call creates a new block over state and passes it with scope to C.t. Nothing is kept
 * between calls.
 */
public final class ResetSubmitAction implements Function0 {
    public final ResetState state;

    public final CoroutineScope scope;

    public ResetSubmitAction(CoroutineScope coroutineScope, ResetState state) {
        this.scope = coroutineScope;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        ResetViewKt$ResetView$2$1$1$1$1 block = new ResetViewKt$ResetView$2$1$1$1$1(this.state, null);
        C.t(this.scope, null, null, block, 3);
        return Unit.INSTANCE;
    }
}
