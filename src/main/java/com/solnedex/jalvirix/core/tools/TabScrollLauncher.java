/*
 * Provides a no-argument action that scrolls a pager to a fixed tab by launching scrollToTab in
 * the given coroutine scope.
 */
package com.solnedex.jalvirix.core.tools;

import androidx.compose.foundation.pager.PagerState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class TabScrollLauncher implements Function0 {
    public final CoroutineScope scope;
    public final int tabPosition;
    public final PagerState tabsState;

    /**
     * The position comes first in the arguments, before the state and the scope.
     */
    public TabScrollLauncher(int tabPosition, PagerState tabsState, CoroutineScope coroutineScope) {
        this.tabsState = tabsState;
        this.tabPosition = tabPosition;
        this.scope = coroutineScope;
    }

    @Override
    public final Object invoke() {
        // launch returns at once, so invoke finishes before the scroll does. Cancelling the scope
        // also cancels a scroll still running.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> TabPagerKt.scrollToTab(this.tabsState, this.tabPosition, (Continuation) c));
        return Unit.INSTANCE;
    }
}
