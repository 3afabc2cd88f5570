/*
 * Composable content that draws the icon an AddressIconState describes, with a painter from its
 * iconRes and a colour from its tint resource. Both kinds draw the same icon and differ only in
 * content description: empty for kind 0, and "hi" for any other kind.
 */
package com.solnedex.jalvirix.modules.home.modals.address;

import androidx.compose.runtime.Composer;

import icons.AddressIconState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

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
                // When the low two bits of the changed flags equal 2 and the composer is skipping,
                // the group is skipped; for example flags 2 skip, while flags 0 or 1 draw.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    AddressIconState addressIconState = this.iconState;
                    app.compose.ComposeJava.icon(androidx.compose.ui.res.PainterResources_androidKt.painterResource(addressIconState.iconRes, composer, 0), "", androidx.compose.ui.res.ColorResources_androidKt.colorResource(addressIconState.tint, composer, 0), composer, 48);
                }
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                // This is the same skip test written as its negation, so drawing comes first here.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    AddressIconState addressIconState2 = this.iconState;
                    app.compose.ComposeJava.icon(androidx.compose.ui.res.PainterResources_androidKt.painterResource(addressIconState2.iconRes, composer2, 0), "hi", androidx.compose.ui.res.ColorResources_androidKt.colorResource(addressIconState2.tint, composer2, 0), composer2, 48);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
