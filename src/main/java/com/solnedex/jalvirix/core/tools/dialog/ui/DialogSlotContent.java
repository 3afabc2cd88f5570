/*
 * Restart lambda that re-runs one of two composables chosen by constructor: kind 0 keeps a String
 * and calls ProcessingDialog, kind 1 keeps a Function0 and calls AboutComposablesKt.ActionButton.
 * Each constructor pairs the kind with the matching value type, and the casts in invoke depend on
 * that pairing.
 */
package com.solnedex.jalvirix.core.tools.dialog.ui;

import androidx.compose.runtime.Composer;

import com.solnedex.jalvirix.modules.home.views.account.screens.about.AboutComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogSlotContent implements Function2 {
    public final int kind;
    public final int flags;
    public final int changed;
    /**
     * A String for kind 0 or a Function0 for kind 1.
     */
    public final Object value;
    
    public DialogSlotContent(final String value, final int flags, final int changed) {
        this.kind = 0;
        this.value = value;
        this.flags = flags;
        this.changed = changed;
    }
    
    /**
     * The trailing n is not stored; kind is fixed to 1.
     */
    public DialogSlotContent(final int flags, final int changed, final Function0 value, final int n) {
        this.kind = 1;
        this.flags = flags;
        this.changed = changed;
        this.value = value;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            case 0: {
                final String s = (String)this.value;
                final Composer composer = (Composer) o;
                // Force bit is added to flags; changed goes through as ProcessingDialog's last
                // argument.
                DialogComposablesKt.ProcessingDialog(s, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1), this.changed);
                return Unit.INSTANCE;
            }
            default: {
                final Function0 function0 = (Function0)this.value;
                final Composer composer2 = (Composer) o;
                // Here flags and changed are forwarded as ActionButton's leading ints, and the
                // changed mask carries only the force bit, not taken from flags.
                AboutComposablesKt.ActionButton(this.flags, this.changed, function0, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(0x1));
                return Unit.INSTANCE;
            }
        }
    }
}
