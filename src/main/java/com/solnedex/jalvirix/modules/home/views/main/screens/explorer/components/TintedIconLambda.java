/*
 * Function2 holding an index and a long, where the index picks one of seven branches when invoked
 * with a Composer and an int flag. Each branch passes an integer constant through a_2.E and hands
 * the result, with the stored long, to K0_2.a. The default branch also builds a Modifier with
 * c0_2.k from l_2.a and 36.
 */
package com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components;

import androidx.compose.foundation.layout.c0_2;
import androidx.compose.material.K0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.l_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TintedIconLambda implements Function2 {
    // Selects which icon this instance draws
    public final int scopeUpdate;
    /**
     * Set from the constructor's color argument and passed unchanged as the fourth argument to
     * K0_2.a in every branch.
     */
    public final long scopeUpdate_;

    public TintedIconLambda(long color, int index) {
        this.scopeUpdate = index;
        this.scopeUpdate_ = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.scopeUpdate) {
            case 0:

                Composer composer = (Composer) obj;
                int i = ((Number) obj2).intValue();
                // The branch runs unless the low two flag bits equal 2 and composer.i() returns
                // true, in which case composer.E() is called. Flags 0 or 3 always run the branch,
                // while flags 2 depend on i().
                if ((i & 3) != 2 || !composer.i()) {
                    // Cases 0 to 5 differ only in the constant given to a_2.E. Each passes null as
                    // the third argument and the same 48 and 4 at the end.
                    K0_2.a(androidx.compose.foundation.draganddrop.a_2.E(2131165335, composer, 0), "", null, this.scopeUpdate_, composer, 48, 4);
                } else {
                    composer.E();
                }
                // Every branch returns Unit.a as the Function2 result, whichever path it took.
                return Unit.a;
            case 1:

                Composer composer2 = (Composer) obj;
                int i0 = ((Number) obj2).intValue();
                if ((i0 & 3) != 2 || !composer2.i()) {
                    K0_2.a(androidx.compose.foundation.draganddrop.a_2.E(2131165628, composer2, 0), "", null, this.scopeUpdate_, composer2, 48, 4);
                } else {
                    composer2.E();
                }
                return Unit.a;
            case 2:

                Composer composer3 = (Composer) obj;
                int i1 = ((Number) obj2).intValue();
                if ((i1 & 3) != 2 || !composer3.i()) {
                    K0_2.a(androidx.compose.foundation.draganddrop.a_2.E(2131165642, composer3, 0), "", null, this.scopeUpdate_, composer3, 48, 4);
                } else {
                    composer3.E();
                }
                return Unit.a;
            case 3:

                Composer composer4 = (Composer) obj;
                int i2 = ((Number) obj2).intValue();
                if ((i2 & 3) != 2 || !composer4.i()) {
                    K0_2.a(androidx.compose.foundation.draganddrop.a_2.E(2131165626, composer4, 0), "", null, this.scopeUpdate_, composer4, 48, 4);
                } else {
                    composer4.E();
                }
                return Unit.a;
            case 4:

                Composer composer5 = (Composer) obj;
                int i3 = ((Number) obj2).intValue();
                if ((i3 & 3) != 2 || !composer5.i()) {
                    K0_2.a(androidx.compose.foundation.draganddrop.a_2.E(2131165395, composer5, 0), "", null, this.scopeUpdate_, composer5, 48, 4);
                } else {
                    composer5.E();
                }
                return Unit.a;
            case 5:

                Composer composer6 = (Composer) obj;
                int i4 = ((Number) obj2).intValue();
                if ((i4 & 3) != 2 || !composer6.i()) {
                    K0_2.a(androidx.compose.foundation.draganddrop.a_2.E(2131165657, composer6, 0), "", null, this.scopeUpdate_, composer6, 48, 4);
                } else {
                    composer6.E();
                }
                return Unit.a;
            default:

                Composer composer7 = (Composer) obj;
                int i5 = ((Number) obj2).intValue();
                if ((i5 & 3) != 2 || !composer7.i()) {
                    // Only this branch passes a non-null third argument, built from c0_2.k with
                    // l_2.a and this 36.
                    float dp = 36;
                    Modifier modifierK = c0_2.k(l_2.a, dp);
                    // This call also differs in its trailing ints, 432 and 0 instead of the 48 and
                    // 4 used by the other cases.
                    K0_2.a(androidx.compose.foundation.draganddrop.a_2.E(2131165325, composer7, 0), "", modifierK, this.scopeUpdate_, composer7, 432, 0);
                } else {
                    composer7.E();
                }
                return Unit.a;
        }
    }
}
