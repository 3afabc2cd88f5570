/*
 * Keeps two shared static a_2 instances, each built once at class load from a key, a label object
 * from this package and false.
 */
package com.solnedex.jalvirix.modules.home.views.main.components;

import androidx.compose.runtime.internal.a_2;

public abstract class ComposableSingletonsItemDialogKt {
    public static final a_2 lambda1 = new a_2(1421429300, com.solnedex.jalvirix.modules.home.views.main.components.DialogButtonLabel.CANCEL_BUTTON, false);
    public static final a_2 lambda2 = new a_2(1132270387, com.solnedex.jalvirix.modules.home.views.main.components.ItemDialogLabel.INSTANCE, false);
}
