/*
 * Draws one of two fixed icons as a composable function: kind 0 draws the Dots icon sized 30, any
 * other kind the Options icon, both from the same painter resource.
 */
package app.home.screen;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconLambda implements Function2 {
    /**
     * Shared instances wrapped by DotsIconHolder and OptionsIconHolder; an instance keeps no state
     * but kind.
     */
    public static final IconLambda dotsIcon;
    public static final IconLambda optionsIcon;
    public final int kind;

    static {
        dotsIcon = new IconLambda(0);
        optionsIcon = new IconLambda(1);
    }

    public IconLambda(int kind) {
        this.kind = kind;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object object, Object changed) {
        switch(this.kind) {
            case 0: {
                Composer composer = (Composer)object;
                // Only (changed & 3) == 2 together with getSkipping() skips to the group's end; for example,
                // changed 6 gives 6 & 3 = 2.
                if((((Number)changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    // Skipping keeps the icon drawn before and does not call icon.
                    composer.skipToGroupEnd();
                }
                else {
                    app.compose.ComposeJava.icon(androidx.compose.ui.res.PainterResources_androidKt.painterResource(0x7F0700DA, composer, 0), "Dots", app.compose.ComposeJava.size(androidx.compose.ui.Modifier.Companion, 30.0f), composer, 432);
                }

                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer)object;
                // Same skip rule as kind 0; this branch omits the size modifier and passes 48
                // instead of 432 as the flags.
                if((((Number)changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    app.compose.ComposeJava.icon(androidx.compose.ui.res.PainterResources_androidKt.painterResource(0x7F0700DA, composer, 0), "Options", composer, 48);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
