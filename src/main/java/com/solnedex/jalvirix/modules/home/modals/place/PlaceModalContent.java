/*
 * Four shared composable content lambdas, picked by kind. Kind 0 draws nothing, kind 1 draws the
 * label text asking for an address, kind 2 draws a Close icon, and kind 3 or any higher kind draws
 * a Back icon. Each first checks the changed flags and skips the group when the low two bits equal
 * 2 and the composer is skipping.
 */
package com.solnedex.jalvirix.modules.home.modals.place;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlaceModalContent implements Function2 {
    /**
     * These singletons are used by PlaceModalComposables. Kinds 0 to 3 match the cases below, and
     * kinds above 3 behave like 3.
     */
    public static final PlaceModalContent emptyContent = new PlaceModalContent(0);
    public static final PlaceModalContent labelContent = new PlaceModalContent(1);
    public static final PlaceModalContent closeIcon = new PlaceModalContent(2);
    public static final PlaceModalContent backIcon = new PlaceModalContent(3);
    public final int kind;

    public PlaceModalContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Kind 0 draws nothing either way, so skipping changes no output.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                app.compose.ComposeJava.text("Ingrese dirección:", composer2, 6);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Both icons load a fixed drawable id through painterResource and pass flags 48 to
                // the icon helper.
                app.compose.ComposeJava.icon(androidx.compose.ui.res.PainterResources_androidKt.painterResource(2131165348, composer3, 0), "Close", composer3, 48);
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer4.getSkipping()) {
                    app.compose.ComposeJava.icon(androidx.compose.ui.res.PainterResources_androidKt.painterResource(2131165512, composer4, 0), "Back", composer4, 48);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
