/*
 * Every variant runs the same pages.get on the given index and then returns null. The only
 * observable effects are an IndexOutOfBoundsException for an index outside the list and a
 * ClassCastException for a non-Number argument.
 */
package com.solnedex.jalvirix.core.tools;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListItemAccessor implements Function1 {
    /**
     * Selects one of five branches, all of which run the same read.
     */
    public final int variant;
    public final List pages;

    public ListItemAccessor(int variant, List list) {
        this.variant = variant;
        this.pages = list;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                this.pages.get(((Number) obj).intValue());
                break;
            case 1:
                this.pages.get(((Number) obj).intValue());
                break;
            case 2:
                this.pages.get(((Number) obj).intValue());
                break;
            case 3:
                this.pages.get(((Number) obj).intValue());
                break;
            default:
                this.pages.get(((Number) obj).intValue());
                break;
        }
        return null;
    }
}
