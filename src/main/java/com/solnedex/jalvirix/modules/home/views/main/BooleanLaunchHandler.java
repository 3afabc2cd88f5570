/*
 * Callback that ignores its argument. On each call it launches a new coroutine in the given scope
 * that expands the home bottom sheet through HomeStateHolder.
 */
package com.solnedex.jalvirix.modules.home.views.main;

import com.solnedex.jalvirix.modules.home.states.HomeStateHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

public final class BooleanLaunchHandler implements Function1 {
    public final CoroutineScope scope;
    public final HomeStateHolder state;

    public BooleanLaunchHandler(CoroutineScope scope, HomeStateHolder state) {
        this.scope = scope;
        this.state = state;
    }

    @Override
    public Object invoke(Object o) {
        // launch returns at once. Repeated calls start separate coroutines, and this handler never
        // cancels any of them.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> ExpandBottomSheetKt.expandBottomSheet(state, (Continuation) c));
        return Unit.INSTANCE;
    }
}
