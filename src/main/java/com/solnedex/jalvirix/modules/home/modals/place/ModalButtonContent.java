package com.solnedex.jalvirix.modules.home.modals.place;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Etiqueta de los botones del modal de lugar: textButton lleva la variante 0 ("Pulsar lugar sobre
 * el mapa") y confirmButton la 1 ("SELECCIONAR").
 */
public final class ModalButtonContent implements Function3 {
    public static final ModalButtonContent textButton = new ModalButtonContent(0);
    public static final ModalButtonContent confirmButton = new ModalButtonContent(1);
    public final int variant;

    public ModalButtonContent(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        if ((((Number) obj3).intValue() & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ModalButtonContentKt.ModalButtonContent((RowScope) obj, this.variant, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
