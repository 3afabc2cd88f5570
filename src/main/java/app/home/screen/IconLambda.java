package app.home.screen;

import androidx.compose.foundation.layout.c0_2;
import androidx.compose.material.K0_2;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two fixed icon contents drawing the same resource. Kind 0 ("Dots") passes a modifier built with
 * 30.0f; kind 1 ("Options") passes null.
 */
public final class IconLambda implements Function2 {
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
                // Only (changed & 3) == 2 together with i() takes the E() branch; for example,
                // changed 6 gives 6 & 3 = 2.
                if((((Number)changed).intValue() & 3) == 2 && composer.i()) {
                    composer.E();
                }
                else {
                    K0_2.a(androidx.compose.foundation.draganddrop.a_2.E(0x7F0700DA, composer, 0), "Dots", c0_2.k(androidx.compose.ui.l_2.a, 30.0f), 0L, composer, 432, 8);
                }

                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer)object;
                if((((Number)changed).intValue() & 3) == 2 && composer.i()) {
                    composer.E();
                }
                else {
                    K0_2.a(androidx.compose.foundation.draganddrop.a_2.E(0x7F0700DA, composer, 0), "Options", null, 0L, composer, 48, 12);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
