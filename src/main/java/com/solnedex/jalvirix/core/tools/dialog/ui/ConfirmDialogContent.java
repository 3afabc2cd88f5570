/*
 * Restart lambda for ConfirmationDialog: it keeps every argument of one call and, when Compose
 * re-runs it with a Composer, calls ConfirmationDialog again with the same callbacks, texts and
 * flags.
 */
package com.solnedex.jalvirix.core.tools.dialog.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConfirmDialogContent implements Function2 {
    public final Function0 onDismiss;
    public final Function1 onConfirm;
    public final String title;
    public final String message;
    public final String confirmLabel;
    /**
     * Changed-parameter bits from the first call; invoke adds the force bit before passing them
     * back.
     */
    public final int changedFlags;
    /**
     * Bits for parameters that used their defaults; passed back unchanged so the same defaults
     * apply on re-run.
     */
    public final int defaultFlags;
    
    public ConfirmDialogContent(final Function0 onDismiss, final Function1 onConfirm, final String title, final String message, final String confirmLabel, final int changedFlags, final int defaultFlags) {
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.title = title;
        this.message = message;
        this.confirmLabel = confirmLabel;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        // OR-ing bit 0 into changedFlags forces ConfirmationDialog to recompose instead of
        // skipping; the second invoke argument is ignored.
        DialogComposablesKt.ConfirmationDialog(this.onDismiss, this.onConfirm, this.title, this.message, this.confirmLabel, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
