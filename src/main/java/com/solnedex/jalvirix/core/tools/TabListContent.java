/*
 * Wraps a TabList call for a fixed pager state and page list as a two-argument composable lambda.
 */
package com.solnedex.jalvirix.core.tools;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TabListContent implements Function2 {
    public final androidx.compose.foundation.pager.PagerState pagerState;
    public final List pages;

    public TabListContent(androidx.compose.foundation.pager.PagerState pagerState, List list, int i) {
        this.pagerState = pagerState;
        this.pages = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming flags are only null-checked through getClass(). TabList always receives
        // updateChangedFlags(1).
        TabPagerKt.TabList(this.pagerState, this.pages, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
