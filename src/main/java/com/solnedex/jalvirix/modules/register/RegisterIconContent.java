/*
 * Draws one of the registration form's field icons, chosen by the index each instance is built
 * with. Four shared instances cover indices 0 to 3, and RegisterComposableSingletons wraps each
 * one in a ComposableLambda. invoke receives the composer and the changed flags and applies the
 * skip rule; if the pass is not skipped, it draws a painter resource with a fixed content
 * description.
 */
package com.solnedex.jalvirix.modules.register;

import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RegisterIconContent implements Function2 {
    public static final RegisterIconContent ACCOUNT_ICON = new RegisterIconContent(0);
    public static final RegisterIconContent EMAIL_ICON = new RegisterIconContent(1);
    public static final RegisterIconContent LOCK_ICON = new RegisterIconContent(2);
    public static final RegisterIconContent FALLBACK_ICON = new RegisterIconContent(3);

   /**
    * Any int is accepted; values other than 0, 1 and 2 reach the default branch.
    */
   public RegisterIconContent(int i) {
        this.index = i;
    }

    // Selects which icon this shared lambda draws
    public final int index;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        Composer composer2;
        Composer composer3;
        Composer composer4;
        // Index 0 draws with the description "Account", index 1 with "Email" and index 2 with
        // "Lock".
        switch (this.index) {
            case 0:
                composer = (Composer) obj;
                // If the low two bits of the second argument equal 2 (for example 6 & 3 = 2) and
                // composer.getSkipping() returns true, only composer.skipToGroupEnd() runs and nothing is emitted.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The painter is loaded through the current composer on every non-skipped
                    // pass, with changed flags 0, and then passed to ComposeJava.icon along with
                    // the description string.
                    app.compose.ComposeJava.icon(PainterResources_androidKt.painterResource(2131165304, composer, 0), "Account", composer, 48);
                }
                return Unit.INSTANCE;
            case 1:
                composer2 = (Composer) obj;
                // Each branch repeats the same skip test on its own composer variable, so a
                // skipped pass emits nothing for any index.
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    app.compose.ComposeJava.icon(PainterResources_androidKt.painterResource(2131165404, composer2, 0), "Email", composer2, 48);
                }
                return Unit.INSTANCE;
            case 2:
                composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    app.compose.ComposeJava.icon(PainterResources_androidKt.painterResource(2131165519, composer3, 0), "Lock", composer3, 48);
                }
                return Unit.INSTANCE;
            // The default branch is used by FALLBACK_ICON and by any other index, and it loads the
            // same resource id and description as index 2.
            default:
                composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    app.compose.ComposeJava.icon(PainterResources_androidKt.painterResource(2131165519, composer4, 0), "Lock", composer4, 48);
                }
                return Unit.INSTANCE;
        }
    }
}
