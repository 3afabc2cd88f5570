/*
 * Creates five ComposableLambda instances once, when the class loads, each under its own fixed key
 * and with false as the tracked argument. Four wrap the PlaceModalContent singletons (empty,
 * label, close icon and back icon), and one wraps ModalButtonContent.textButton. Because the
 * fields are static and final, every access returns the same instances.
 */
package com.solnedex.jalvirix.modules.home.modals.place;

public abstract class PlaceModalComposables {
    public static final androidx.compose.runtime.internal.ComposableLambda backLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda closeLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda emptyLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda labelLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda modalLambda;

    static {
        PlaceModalContent placeModalContent = PlaceModalContent.emptyContent;
        emptyLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1808977230, false, placeModalContent);
        PlaceModalContent placeModalContent2 = PlaceModalContent.labelContent;
        labelLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(876942501, false, placeModalContent2);
        PlaceModalContent placeModalContent3 = PlaceModalContent.closeIcon;
        closeLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1358512953, false, placeModalContent3);
        PlaceModalContent placeModalContent4 = PlaceModalContent.backIcon;
        backLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-700130074, false, placeModalContent4);
        // modalLambda wraps a ModalButtonContent rather than a PlaceModalContent, so its content
        // comes from that class.
        ModalButtonContent modalButtonContent = ModalButtonContent.textButton;
        modalLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1220831554, false, modalButtonContent);
    }
}
