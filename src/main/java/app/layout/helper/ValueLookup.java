package app.layout.helper;

import android.view.View;

/**
 * View visibility flags by the index the layout attribute stores (visible, invisible, gone).
 */
public final class ValueLookup {
    public static final int[] VALUES = {View.VISIBLE, View.INVISIBLE, View.GONE};

    private ValueLookup() {
    }
}
