package com.solnedex.jalvirix.modules.home.views.main;

import com.solnedex.jalvirix.modules.home.states.HomeStateHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.C;
import kotlinx.coroutines.CoroutineScope;

/**
 * The value passed in is ignored; every call, true or false, hands a new lambda bound to state to
 * C.t.
 */
public final class BooleanLaunchHandler implements Function1 {
    public final CoroutineScope scope;
    public final HomeStateHolder state;

    public BooleanLaunchHandler(CoroutineScope scope, HomeStateHolder state) {
        this.scope = scope;
        this.state = state;
    }

    @Override
    public Object invoke(Object o) {
        C.t(scope, null, null, new MainViewKt$MainView$11$1$1$1(state, null), 3);
        return Unit.a;
    }
}
