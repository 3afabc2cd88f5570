package com.solnedex.jalvirix.modules.home.views.account.screens.profile;

/**
 * Shared wrappers built once at class initialisation. The three lock rows wrap variants 2, 3 and
 * 4, which all draw the same icon with the same description.
 */
public abstract class ProfileMenuComposables {
    public static final androidx.compose.runtime.internal.a_2 lockRow;
    public static final androidx.compose.runtime.internal.a_2 lockRowAlt;
    public static final androidx.compose.runtime.internal.a_2 lockRowFallback;
    public static final androidx.compose.runtime.internal.a_2 optionRow;

    static {
        lockRow = new androidx.compose.runtime.internal.a_2(-243862214, ProfileIconContent.lockIcon, false);
        lockRowAlt = new androidx.compose.runtime.internal.a_2(1875246641, ProfileIconContent.lockIconAlt, false);
        lockRowFallback = new androidx.compose.runtime.internal.a_2(-1840954510, ProfileIconContent.lockIconFallback, false);
        optionRow = new androidx.compose.runtime.internal.a_2(-753128515, ProfileTrailingIconContent.updateIcon, false);
    }
}
