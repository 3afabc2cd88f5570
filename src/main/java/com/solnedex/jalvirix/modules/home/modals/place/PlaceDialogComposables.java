package com.solnedex.jalvirix.modules.home.modals.place;

public abstract class PlaceDialogComposables {
    public static final androidx.compose.runtime.internal.a_2 dialogLambda;

    static {
        ModalButtonContent modalButtonContent = ModalButtonContent.confirmButton;
        // Uses confirmButton; the text-button variant is PlaceModalComposables.modalLambda.
        dialogLambda = new androidx.compose.runtime.internal.a_2(-1669807017, modalButtonContent, false);
    }
}
