/*
 * Composable bodies for two kinds: kind 0 draws a white back icon from a drawable resource with
 * the description "back", and kind 1 draws nothing. Both skip their work when the inputs are
 * marked unchanged and the composer is skipping.
 */
package app.navigation;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BackButtonContent implements Function2 {
    public static final BackButtonContent primaryInstance = new BackButtonContent(0);
    public static final BackButtonContent secondaryInstance = new BackButtonContent(1);
    public final int kind;

    public BackButtonContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                // The low two bits of changed are 2 when the caller marks the inputs unchanged;
                // for example, changed = 6 gives 6 & 3 = 2, so a skipping composer jumps to the
                // group end.
                if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // 0xFFFFFFFF is an ARGB value with full alpha, which makes the icon opaque
                    // white.
                    app.compose.ComposeJava.icon(androidx.compose.ui.res.PainterResources_androidKt.painterResource(2131165345, composer, 0), "back", androidx.compose.ui.graphics.ColorKt.Color(0xFFFFFFFF), composer, 0);
                }
                return Unit.INSTANCE;
            default:
                Composer contentComposer = (Composer) composerArg;
                // Same skip check as kind 0, but there is nothing to draw otherwise.
                if ((((Number) changed).intValue() & 3) == 2 && contentComposer.getSkipping()) {
                    contentComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
