/*
 * Composable content for two icons, picked by variant: 0 draws a drawable with the content
 * description "back", and any other value draws one described as "Dots". Both go through
 * ComposeJava.icon with the same Color(0xFFFFFFFF) tint. The shared instances backIcon and
 * dotsIcon are the only ones created here, and IconLambdas wraps them.
 */
package app.places.compose;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconContent implements Function2 {
    public static final IconContent backIcon = new IconContent(0);
    public static final IconContent dotsIcon = new IconContent(1);
    public final int variant;

    public IconContent(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        if (i != 0) {
            // The icon is skipped, and only skipToGroupEnd is called, when the low two bits of the
            // second argument equal 2 and composer.getSkipping() holds.
            if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                app.compose.ComposeJava.icon(androidx.compose.ui.res.PainterResources_androidKt.painterResource(2131165402, composer, 0), "Dots", androidx.compose.ui.graphics.ColorKt.Color(0xFFFFFFFF), composer, 0);
                return Unit.INSTANCE;
            }
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Same skip test as the dots branch: an argument of 2 or 6 with getSkipping() true skips
        // drawing, while 0, 1 or 3 always draws.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            app.compose.ComposeJava.icon(androidx.compose.ui.res.PainterResources_androidKt.painterResource(2131165512, composer, 0), "back", androidx.compose.ui.graphics.ColorKt.Color(0xFFFFFFFF), composer, 0);
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
