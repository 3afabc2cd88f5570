package app.places.compose;

import androidx.compose.material.K0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Variant 0 draws the back icon. Any other variant draws the dots icon.
 */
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
            // The icon is skipped, and only E is called, when the low two bits of the second
            // argument equal 2 and composer.i() holds.
            if ((((Number) obj2).intValue() & 3) != 2 || !composer.i()) {
                K0_2.a(androidx.compose.foundation.draganddrop.a_2.E(2131165402, composer, 0), "Dots", null, s_2.f, composer, 3120, 4);
                return Unit.a;
            }
            composer.E();
            return Unit.a;
        }
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.i()) {
            // The content description here is "back" in lower case, while the dots icon uses
            // "Dots".
            K0_2.a(androidx.compose.foundation.draganddrop.a_2.E(2131165512, composer, 0), "back", null, s_2.f, composer, 3120, 4);
            return Unit.a;
        }
        composer.E();
        return Unit.a;
    }
}
