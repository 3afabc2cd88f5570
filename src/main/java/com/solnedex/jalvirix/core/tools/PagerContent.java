/*
 * Builds the tab list for a pager state and page list when invoked as a composable lambda with a
 * composer and flags. Both variants run the same steps, so the variant does not change what is
 * drawn.
 */
package com.solnedex.jalvirix.core.tools;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PagerContent implements Function2 {
    /**
     * Any value other than 0 goes to the default branch, which matches branch 0 step for step.
     */
    public final int variant;
    public final androidx.compose.foundation.pager.PagerState pagerState;
    /**
     * Handed to TabList as is; this class never reads or changes it.
     */
    public final List pages;

    public PagerContent(androidx.compose.foundation.pager.PagerState pagerState, List list, int variant) {
        this.variant = variant;
        this.pagerState = pagerState;
        this.pages = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // TabList gets flags 0 unless the low two bits equal 2 and composer.getSkipping() holds.
                // In that case composer.skipToGroupEnd() runs instead.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        TabPagerKt.TabList(this.pagerState, this.pages, composer, 0);
                    }
                } else {
                    // When the low two bits are not 2, TabList runs without asking
                    // composer.getSkipping() at all.
                    TabPagerKt.TabList(this.pagerState, this.pages, composer, 0);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    if (composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                    } else {
                        TabPagerKt.TabList(this.pagerState, this.pages, composer2, 0);
                    }
                } else {
                    TabPagerKt.TabList(this.pagerState, this.pages, composer2, 0);
                }
                return Unit.INSTANCE;
        }
    }
}
