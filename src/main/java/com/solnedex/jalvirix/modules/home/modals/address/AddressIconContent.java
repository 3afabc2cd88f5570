package com.solnedex.jalvirix.modules.home.modals.address;

import androidx.compose.material.K0_2;
import androidx.compose.runtime.Composer;

import colors.ColorTint;
import icons.AddressIconState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Kind 0 and every other kind draw the same icon and tint; only the description differs, empty
 * versus "hi".
 */
public final class AddressIconContent implements Function2 {
    public final int kind;
    public final AddressIconState iconState;

    public AddressIconContent(AddressIconState addressIconState, int i) {
        this.kind = i;
        this.iconState = addressIconState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Only the low two bits of the second argument are tested; the icon is skipped
                // when they equal 2 and i() is true.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.i()) {
                    composer.E();
                } else {
                    AddressIconState addressIconState = this.iconState;
                    K0_2.a(androidx.compose.foundation.draganddrop.a_2.E(addressIconState.iconRes, composer, 0), "", null, ColorTint.resolve(composer, addressIconState.tint), composer, 48, 4);
                }
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                // Same test inverted: draw unless the bits equal 2 and i() is true.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.i()) {
                    AddressIconState addressIconState2 = this.iconState;
                    K0_2.a(androidx.compose.foundation.draganddrop.a_2.E(addressIconState2.iconRes, composer2, 0), "hi", null, ColorTint.resolve(composer2, addressIconState2.tint), composer2, 48, 4);
                } else {
                    composer2.E();
                }
                return unit;
        }
    }
}
