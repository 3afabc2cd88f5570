/*
 * Holds three ComposableLambda objects built once in the static initializer. Each wraps a shared
 * Function2 instance, the email and account icons from ProfileIconContent and the lock icon from
 * ProfileTrailingIconContent, under its own fixed key, with false passed as the tracked flag.
 */
package com.solnedex.jalvirix.modules.home.views.account.screens.profile;

public abstract class ProfileIconComposables {
    public static final androidx.compose.runtime.internal.ComposableLambda emailItem;
    public static final androidx.compose.runtime.internal.ComposableLambda accountItem;
    public static final androidx.compose.runtime.internal.ComposableLambda lockItem;

    static {
        emailItem = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(843571330, false, ProfileIconContent.emailIcon);
        accountItem = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(89703801, false, ProfileIconContent.accountIcon);
        lockItem = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1229552871, false, ProfileTrailingIconContent.lockIcon);
    }
}
