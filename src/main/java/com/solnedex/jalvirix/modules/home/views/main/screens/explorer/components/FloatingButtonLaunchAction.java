package com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.map.states.JourneyMapState;

import kotlinx.coroutines.C;
import kotlinx.coroutines.CoroutineScope;

/**
 * Each invoke builds a new block from setter and state and hands it to C.t with scope. It returns
 * Unit right after handing it over.
 */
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
        MainFloatingButtonListKt$MainFloatingButtonList$8$4$1$1 block = new MainFloatingButtonListKt$MainFloatingButtonList$8$4$1$1(this.setter, this.state, null);
        C.t(this.scope, null, null, block, 3);
        return Unit.a;
    }
}
