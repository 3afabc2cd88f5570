/*
 * Function0 that applies one of three edits to a PlaceState, chosen by the action code fixed at
 * construction. The target is cast to Category for codes 0 and 1 and to PlaceData for any other
 * code, so callers must pass a matching target or invoke throws ClassCastException.
 */
package com.solnedex.jalvirix.modules.home.views.account.screens.place;

import com.solnedex.jalvirix.core.models.Category;
import com.solnedex.jalvirix.modules.home.states.PlaceData;
import com.solnedex.jalvirix.modules.home.states.PlaceState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlaceCategoryAction implements Function0 {
    // Selects which of the three actions this instance runs.
    public final int action;
    public final PlaceState state;
    public final Object target;

    public PlaceCategoryAction(PlaceState state, Object target, int action) {
        this.action = action;
        this.state = state;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0: {
                this.state.selectCategory((Category) this.target);
                return Unit.INSTANCE;
            }
            case 1: {
                // Two state calls run in sequence: restoreAddress with this category's id, then
                // deleteCategories with no argument.
                int id = ((Category) this.target).getId();
                this.state.restoreAddress(id);
                this.state.deleteCategories();
                return Unit.INSTANCE;
            }
            default: {
                // Toggles selection mode: the value read from the PlaceData target is inverted, so
                // true becomes false.
                boolean selectable = !((PlaceData) this.target).getSelectable();
                this.state.setSelectable(selectable);
                return Unit.INSTANCE;
            }
        }
    }
}
