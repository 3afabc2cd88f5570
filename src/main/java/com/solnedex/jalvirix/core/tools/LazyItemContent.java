package com.solnedex.jalvirix.core.tools;

import androidx.compose.foundation.BorderModifierNodeElement;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.material.J0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.H0_2;
import androidx.compose.ui.Modifier;

import com.solnedex.jalvirix.modules.home.modals.address.AddressActionLambda;
import com.solnedex.jalvirix.modules.home.modals.address.AddressIconContent;

import icons.AddressIconState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import shapes.CornerShape;
import shapes.CornerShapes;

/**
 * Builds one item of a lazy list or lazy grid for a given index, chosen by variant. Both branches
 * first fill in change bits for the scope and index, then call composer.p to choose between
 * building and composer.E(). The list branch hands cards[index] to the stored content lambda and
 * then reports the index to onSelect. The grid branch treats cards as AddressIconState values and
 * borders the one matching the stored selected state. It also builds a remembered click action
 * around the selection object held in onSelect.
 */
public final class LazyItemContent implements Function4 {
    // 0 renders a lazy list item, anything else a lazy grid item
    public final int variant;
    public final List cards;
    public final Object content;
    public final Function1 onSelect;

    public LazyItemContent(List list, Object obj, Function1 function1, int variant) {
        this.variant = variant;
        this.cards = list;
        this.content = obj;
        this.onSelect = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.variant) {
            case 0:
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int changed = ((Number) obj4).intValue();
                // When the scope bits (mask 6) are unset, 4 is added if composer.L(scope) is true,
                // else 2. The index bits (mask 48) likewise get 32 or 16 from composer.d(index).
                if ((changed & 6) == 0) {
                    changed |= composer.L(lazyItemScope) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    changed |= composer.d(index) ? 32 : 16;
                }
                // Example: incoming 128 plus 2 and 16 gives 146, and 146 & 147 = 146, so the
                // second argument is false. Incoming 0 plus 4 and 16 gives 20, and 20 & 147 = 16,
                // so it is true.
                if (composer.p(changed & 1, (changed & 147) != 146)) {
                    // An index outside cards throws IndexOutOfBoundsException.
                    Object item = this.cards.get(index);
                    // Paired with the composer.G() call below; the two must be kept or removed
                    // together.
                    composer.M(289148305);
                    ((androidx.compose.runtime.internal.a_2) this.content).invoke(item, composer, Integer.valueOf(0));
                    // onSelect runs with the item's index each time this branch builds the item,
                    // after its content.
                    this.onSelect.invoke(Integer.valueOf(index));
                    composer.G();
                } else {
                    composer.E();
                }
                return Unit.INSTANCE;
            default:
                LazyGridItemScope lazyGridItemScope = (LazyGridItemScope) obj;
                int index2 = ((Number) obj2).intValue();
                Composer composer2 = (Composer) obj3;
                int changed2 = ((Number) obj4).intValue();
                // In the grid variant onSelect holds an H0_2, used only to build the click action.
                H0_2 selection = (H0_2) this.onSelect;
                if ((changed2 & 6) == 0) {
                    changed2 |= composer2.L(lazyGridItemScope) ? 4 : 2;
                }
                if ((changed2 & 48) == 0) {
                    changed2 |= composer2.d(index2) ? 32 : 16;
                }
                if (composer2.p(changed2 & 1, (changed2 & 147) != 146)) {
                    AddressIconState addressIconState = (AddressIconState) this.cards.get(index2);
                    composer2.M(963602084);
                    Modifier modifier;
                    // The selected icon gets a border
                    if (addressIconState.id == ((AddressIconState) this.content).id) {
                        // Matching is by id, so cards sharing the selected id would all be
                        // bordered. The border is built from 1, a brush of colour s_2.c and
                        // CornerShapes.create(5).
                        long color = androidx.compose.ui.graphics.s_2.c;
                        CornerShape shape = CornerShapes.create(5);
                        androidx.compose.ui.graphics.L_2 brush = new androidx.compose.ui.graphics.L_2(color);
                        modifier = new BorderModifierNodeElement(1, brush, shape);
                    } else {
                        // Unselected icons get l_2.a as their modifier.
                        modifier = androidx.compose.ui.l_2.a;
                    }
                    composer2.M(1000932703);
                    // The non-short-circuit | makes both composer.L calls run every time. A new
                    // AddressActionLambda is built only when either returns true or composer.x()
                    // returns j_2.a. Otherwise the stored one is reused.
                    boolean invalid = composer2.L(selection) | composer2.L(addressIconState);
                    Object remembered = composer2.x();
                    if (invalid || remembered == androidx.compose.runtime.j_2.a) {
                        remembered = new AddressActionLambda(0, selection, addressIconState);
                        composer2.q(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composer2.G();
                    // J0_2.a receives the click action, the chosen modifier and an
                    // AddressIconContent lambda with selector 1.
                    J0_2.a(onClick, modifier, false, null,
                            androidx.compose.runtime.internal.b_2.f(1144896887, new AddressIconContent(addressIconState, 1), composer2),
                            composer2, 24576, 12);
                    composer2.G();
                } else {
                    composer2.E();
                }
                return Unit.INSTANCE;
        }
    }
}
