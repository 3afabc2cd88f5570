package com.solnedex.jalvirix.modules.home.views.main.components;

import androidx.compose.runtime.internal.a_2;

public abstract class ComposableSingletonsAdvertisementKt {
    /**
     * Built once at class load and shared by every caller.
     */
    public static final a_2 lambda1 = new a_2(1217803813, com.solnedex.jalvirix.modules.home.views.main.components.DialogButtonLabel.OK_BUTTON, false);
}
