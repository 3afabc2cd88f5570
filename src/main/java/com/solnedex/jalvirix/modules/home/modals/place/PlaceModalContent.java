package com.solnedex.jalvirix.modules.home.modals.place;

import androidx.compose.material.K0_2;
import androidx.compose.material.f2_2;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One Function2 serves four slots; kind picks the branch, and any value above 3 gets the back
 * icon.
 */
public final class PlaceModalContent implements Function2 {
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
            // Kind 0 draws nothing either way; E() is still called under the same test as the
            // other kinds.
            case 0:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.i()) {
                    composer.E();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.i()) {
                    composer2.E();
                    return Unit.INSTANCE;
                }
                f2_2.b("Ingrese dirección:", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.i()) {
                    composer3.E();
                    return Unit.INSTANCE;
                }
                // Close and Back differ only in resource id and description; both pass 48 and 12
                // as the last two arguments.
                K0_2.a(androidx.compose.foundation.draganddrop.a_2.E(2131165348, composer3, 0), "Close", null, 0L, composer3, 48, 12);
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer4.i()) {
                    K0_2.a(androidx.compose.foundation.draganddrop.a_2.E(2131165512, composer4, 0), "Back", null, 0L, composer4, 48, 12);
                } else {
                    composer4.E();
                }
                return Unit.INSTANCE;
        }
    }
}
