package com.solnedex.jalvirix.core.tools;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

/**
 * Each invocation builds a fresh block for tabPosition and hands it to the scope. Nothing tracks
 * or cancels earlier launches.
 */
public final class TabScrollLauncher implements Function0 {
    public final CoroutineScope scope;
    public final int tabPosition;
    public final androidx.compose.foundation.pager.C tabsState;

    public TabScrollLauncher(int tabPosition, androidx.compose.foundation.pager.C tabsState, CoroutineScope coroutineScope) {
        this.tabsState = tabsState;
        this.tabPosition = tabPosition;
        this.scope = coroutineScope;
    }

    @Override
    public final Object invoke() {
        TabPagerKt$TabList$1$1$1$1 block = new TabPagerKt$TabList$1$1$1$1(this.tabsState, this.tabPosition, null);
        kotlinx.coroutines.C.t(this.scope, null, null, block, 3);
        return Unit.INSTANCE;
    }
}
