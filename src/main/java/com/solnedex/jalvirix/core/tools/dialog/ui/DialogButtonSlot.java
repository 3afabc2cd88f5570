package com.solnedex.jalvirix.core.tools.dialog.ui;

import androidx.compose.material.J0_2;
import androidx.compose.material.e_2;
import androidx.compose.runtime.Composer;

import com.solnedex.jalvirix.modules.home.modals.place.PlaceModalComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Builds one of two dialog buttons around the same onClick, chosen by kind.
 */
public final class DialogButtonSlot implements Function2 {
    public final int kind;
    public final Function0 onClick;
    
    /**
     * Argument order is onClick, then kind, the reverse of the stored field order.
     */
    public DialogButtonSlot(final Function0 onClick, final int kind) {
        this.kind = kind;
        this.onClick = onClick;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Kind 0 uses e_2.r with the ConfirmDialogSlots content; every other kind, not only 1,
        // takes the J0_2.a branch.
        switch (this.kind) {
            case 0: {
                final Composer composer = (Composer) o;
                // Skips only when the low two bits of the flag argument are 2 and the composer
                // allows skipping; otherwise the button is drawn.
                if ((((Number) o2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    // The two trailing integers are fixed flag values passed unchanged on every
                    // call.
                    e_2.r(this.onClick, null, false, null, null, ConfirmDialogSlots.confirmButtonContent, composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            }
            default: {
                final Composer composer = (Composer) o;
                if ((((Number) o2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    // Uses PlaceModalComposables.backLambda as content, so the button shares its
                    // look with the place modal.
                    J0_2.a(this.onClick, null, false, null, PlaceModalComposables.backLambda, composer, 24576, 14);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
