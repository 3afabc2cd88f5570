/*
 * Composable content for one dialog button, picked by kind: a Material TextButton showing
 * ConfirmDialogSlots.confirmButtonContent, or an IconButton showing
 * PlaceModalComposables.backLambda. In both cases the button calls onClick when pressed.
 */
package com.solnedex.jalvirix.core.tools.dialog.ui;

import androidx.compose.material.ButtonKt;
import androidx.compose.material.IconButtonKt;
import androidx.compose.runtime.Composer;

import com.solnedex.jalvirix.modules.home.modals.place.PlaceModalComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogButtonSlot implements Function2 {
    public final int kind;
    public final Function0 onClick;
    
    /**
     * Arguments come as onClick then kind, the reverse of the field order.
     */
    public DialogButtonSlot(final Function0 onClick, final int kind) {
        this.kind = kind;
        this.onClick = onClick;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Kind 0 is a text button with the ConfirmDialogSlots content; every other kind, not only 1,
        // is an icon button.
        switch (this.kind) {
            case 0: {
                final Composer composer = (Composer) o;
                // Low two bits equal to 2 mean no input changed; if the composer also allows
                // skipping, the group is skipped and the button is not re-emitted.
                if ((((Number) o2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) ConfirmDialogSlots.confirmButtonContent, composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            }
            default: {
                final Composer composer = (Composer) o;
                // Same skip rule as the text-button branch, applied before emitting the icon
                // button.
                if ((((Number) o2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    IconButtonKt.IconButton(this.onClick, null, false, null, (Function2) PlaceModalComposables.backLambda, composer, 24576, 14);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
