/*
 * Wraps four shared Function2 instances in ComposableLambda objects once, in the static
 * initializer. Three are the lock variants of ProfileIconContent, all of which draw the same lock
 * icon, and the fourth is ProfileTrailingIconContent.updateIcon. Each wrapper has its own fixed
 * key and passes false as the tracked flag.
 */
package com.solnedex.jalvirix.modules.home.views.account.screens.profile;

public abstract class ProfileMenuComposables {
    public static final androidx.compose.runtime.internal.ComposableLambda lockRow;
    public static final androidx.compose.runtime.internal.ComposableLambda lockRowAlt;
    public static final androidx.compose.runtime.internal.ComposableLambda lockRowFallback;
    public static final androidx.compose.runtime.internal.ComposableLambda optionRow;

    static {
        lockRow = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-243862214, false, ProfileIconContent.lockIcon);
        lockRowAlt = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1875246641, false, ProfileIconContent.lockIconAlt);
        lockRowFallback = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1840954510, false, ProfileIconContent.lockIconFallback);
        optionRow = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-753128515, false, ProfileTrailingIconContent.updateIcon);
    }
}
