/*
 * Floating-button handler that, on each call, launches ShareSitesMapLambda with the map state and
 * list in the given coroutine scope without waiting for it.
 */
package com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.map.states.JourneyMapState;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

public final class FloatingButtonLaunchAction implements Function0 {
    public final CoroutineScope scope;

    public final List state;

    public final JourneyMapState setter;

    public FloatingButtonLaunchAction(CoroutineScope scope, JourneyMapState setter, List state) {
        this.scope = scope;
        this.setter = setter;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Each invocation builds a new block, so two quick clicks start two independent
        // coroutines.
        ShareSitesMapLambda block = new ShareSitesMapLambda(this.setter, this.state);
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> block.invoke((Continuation) c));
        return Unit.INSTANCE;
    }
}
