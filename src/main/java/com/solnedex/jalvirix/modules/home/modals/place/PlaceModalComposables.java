package com.solnedex.jalvirix.modules.home.modals.place;

public abstract class PlaceModalComposables {
    public static final androidx.compose.runtime.internal.a_2 backLambda;
    public static final androidx.compose.runtime.internal.a_2 closeLambda;
    public static final androidx.compose.runtime.internal.a_2 emptyLambda;
    public static final androidx.compose.runtime.internal.a_2 labelLambda;
    public static final androidx.compose.runtime.internal.a_2 modalLambda;

    static {
        // Each holder wraps one shared PlaceModalContent instance, so the kind fixed there decides
        // what the holder draws.
        PlaceModalContent placeModalContent = PlaceModalContent.emptyContent;
        emptyLambda = new androidx.compose.runtime.internal.a_2(-1808977230, placeModalContent, false);
        PlaceModalContent placeModalContent2 = PlaceModalContent.labelContent;
        labelLambda = new androidx.compose.runtime.internal.a_2(876942501, placeModalContent2, false);
        PlaceModalContent placeModalContent3 = PlaceModalContent.closeIcon;
        closeLambda = new androidx.compose.runtime.internal.a_2(-1358512953, placeModalContent3, false);
        PlaceModalContent placeModalContent4 = PlaceModalContent.backIcon;
        backLambda = new androidx.compose.runtime.internal.a_2(-700130074, placeModalContent4, false);
        // modalLambda wraps ModalButtonContent.textButton; PlaceDialogComposables uses
        // confirmButton from the same class.
        ModalButtonContent modalButtonContent = ModalButtonContent.textButton;
        modalLambda = new androidx.compose.runtime.internal.a_2(-1220831554, modalButtonContent, false);
    }
}
