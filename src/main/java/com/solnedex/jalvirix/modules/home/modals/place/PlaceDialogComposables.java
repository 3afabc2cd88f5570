/*
 * Holds one ComposableLambda, created once when the class loads, that wraps
 * ModalButtonContent.confirmButton under a fixed key.
 */
package com.solnedex.jalvirix.modules.home.modals.place;

public abstract class PlaceDialogComposables {
    public static final androidx.compose.runtime.internal.ComposableLambda dialogLambda;

    static {
        ModalButtonContent modalButtonContent = ModalButtonContent.confirmButton;
        dialogLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1669807017, false, modalButtonContent);
    }
}
