package com.solnedex.jalvirix.modules.home.views.account.screens.profile;

/**
 * These are shared wrappers built once. Java initialises ProfileIconContent before its static
 * fields are read here, so the ProfileIconContent arguments are never null.
 */
public abstract class ProfileIconComposables {
    public static final androidx.compose.runtime.internal.a_2 emailItem;
    public static final androidx.compose.runtime.internal.a_2 accountItem;
    public static final androidx.compose.runtime.internal.a_2 lockItem;

    static {
        emailItem = new androidx.compose.runtime.internal.a_2(843571330, ProfileIconContent.emailIcon, false);
        accountItem = new androidx.compose.runtime.internal.a_2(89703801, ProfileIconContent.accountIcon, false);
        lockItem = new androidx.compose.runtime.internal.a_2(-1229552871, ProfileTrailingIconContent.lockIcon, false);
    }
}
