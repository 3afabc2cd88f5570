/*
 * Composable body that picks one of three drawings by kind, reading payload and flag differently
 * for each. Kind 0 passes an IconItem's icon and a chosen tint to K0_2.a. Kind 1 passes a Route to
 * ReportSection. Any other kind passes a toggle callback built over a Function1 to J0_2.a. Every
 * branch first checks the boxed int and composer.i(), and in that case calls only composer.E().
 */
package com.solnedex.jalvirix.modules.home.components;

import androidx.compose.material.J0_2;
import androidx.compose.material.K0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.j_2;
import androidx.compose.ui.graphics.s_2;

import app.compose.ToggleCallback;
import app.form.ToggleIconContent;
import app.theme.ColorTint;
import app.ui.compose.TransportReportPanel;

import com.solnedex.jalvirix.core.models.Route;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HomeComponentRenderer implements Function2 {
    public final int kind;
    /**
     * Its runtime type depends on kind: IconItem for 0, Route for 1, and Function1 otherwise. A
     * mismatch throws ClassCastException in invoke.
     */
    public final Object payload;
    public final boolean flag;

    public HomeComponentRenderer(int kind, Object payload, boolean flag) {
        this.kind = kind;
        this.payload = payload;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // When (value & 3) == 2 and composer.i() is true, only composer.E() runs. For
                // example, 6 gives 2 and reaches that check, while 7 gives 3 and always takes the
                // else branch.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.i()) {
                    composer.E();
                } else {
                    androidx.compose.ui.graphics.painter.a_2 icon = ((IconItem) this.payload).icon;
                    composer.M(-1470724355);
                    long tint;
                    // flag true takes the tint from ColorTint.fromResource, and false uses s_2.f.
                    // The choice is bracketed by composer.M and composer.G.
                    if (this.flag) {
                        tint = ColorTint.fromResource(composer, 2131034221);
                    } else {
                        tint = s_2.f;
                    }
                    composer.G();
                    K0_2.a(icon, null, null, tint, composer, 48, 4);
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.i()) {
                    composer2.E();
                } else if (!this.flag) {
                    TransportReportPanel.ReportSection((Route) this.payload, null, composer2, 0, 2);
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                Function1 function1 = (Function1) this.payload;
                if ((intValue & 3) != 2 || !composer3.i()) {
                    boolean z = this.flag;
                    composer3.M(-348657512);
                    // The bitwise | rather than || makes both composer.L and composer.b run on
                    // every pass, whatever the first one returns.
                    boolean L = composer3.L(function1) | composer3.b(z);
                    Object x = composer3.x();
                    // A new ToggleCallback is built and handed to composer.q only when L is true
                    // or composer.x() returned j_2.a. Otherwise the object from composer.x() is
                    // reused as the Function0.
                    if (L || x == j_2.a) {
                        x = new ToggleCallback(4, function1, z);
                        composer3.q(x);
                    }
                    Function0 function0 = (Function0) x;
                    composer3.G();
                    J0_2.a(function0, null, false, null, androidx.compose.runtime.internal.b_2.f(-1227670135, new ToggleIconContent(z), composer3), composer3, 24576, 14);
                } else {
                    composer3.E();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes kind to 1 for a Route payload. Note the parameter order is flag then route, unlike the
     * main constructor's kind, payload, flag.
     */
    public HomeComponentRenderer(boolean flag, Route route) {
        this.kind = 1;
        this.flag = flag;
        this.payload = route;
    }
}
