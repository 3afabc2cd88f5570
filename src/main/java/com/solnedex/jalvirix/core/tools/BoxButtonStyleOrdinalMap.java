/*
 * Builds a table from BoxButtonStyle ordinals to case numbers: 1 for Primary, 2 for Dark and 3 for
 * Light. The table is sized to the enum's constant count at run time.
 */
package com.solnedex.jalvirix.core.tools;

public abstract class BoxButtonStyleOrdinalMap {
    public static final int[] $SwitchMap$com$solnedex$jalvirix$core$tools$BoxButtonStyle;
    static {
        int[] mapping = new int[BoxButtonStyle.values().length];
        // If a constant is missing at run time, its NoSuchFieldError is swallowed and that entry
        // is skipped; unassigned slots stay 0 and so match no numbered case.
        try {
            mapping[BoxButtonStyle.Primary.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[BoxButtonStyle.Dark.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[BoxButtonStyle.Light.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$solnedex$jalvirix$core$tools$BoxButtonStyle = mapping;
    }
}
