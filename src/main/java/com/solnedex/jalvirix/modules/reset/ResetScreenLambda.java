/*
 * Restart callback that runs ResetView again with a stored state and retry callback. It ignores
 * both the constructor's flags and the incoming changed value, and always passes
 * updateChangedFlags(1) instead.
 */
package com.solnedex.jalvirix.modules.reset;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ResetScreenLambda implements Function2 {
    public final ResetState state;

    public final Function0 onRetry;

    public ResetScreenLambda(ResetState state, Function0 onRetry, int flags) {
        this.state = state;
        this.onRetry = onRetry;
    }

    @Override
    public final Object invoke(Object obj, Object ignoredChanged) {
        Composer composer = (Composer) obj;
        ((Integer) ignoredChanged).getClass();
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        ResetViewKt.ResetView(state, onRetry, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
