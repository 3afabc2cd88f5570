/*
 * Function0 that acts on the current page of a pager. With action 0 it turns off selection mode
 * and clears the selected category on page 0 or the selected address on page 1; otherwise it
 * deletes addresses on page 1 and categories on any other page. The constructor's argument order
 * picks the action: (pagerState, state) gives 1, and (state, pagerState) gives 0.
 */
package com.solnedex.jalvirix.modules.home.views.account.screens.place;

import androidx.compose.foundation.pager.PagerState;

import com.solnedex.jalvirix.modules.home.states.PlaceState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlacePagerAction implements Function0 {
    // 0 clears the selection on the current page, otherwise asks to delete on the current page.
    public final int action;
    public final PagerState pagerState;
    public final PlaceState state;

    public PlacePagerAction(PagerState pagerState, PlaceState state) {
        this.action = 1;
        this.pagerState = pagerState;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0: {
                PlaceState state = this.state;
                state.setSelectable(false);
                int page = this.pagerState.getCurrentPage();
                // Pages other than 0 and 1 only turn selection off; no selection is cleared.
                if (page != 0) {
                    if (page == 1) {
                        state.selectAddress(null);
                    }
                } else {
                    state.selectCategory(null);
                }
                return Unit.INSTANCE;
            }
            default: {
                int page = this.pagerState.getCurrentPage();
                PlaceState state = this.state;
                // Any page except 1, including 0 or a page past 1, deletes categories.
                if (page == 1) {
                    state.deleteAddresses();
                } else {
                    state.deleteCategories();
                }
                return Unit.INSTANCE;
            }
        }
    }

    public PlacePagerAction(PlaceState state, PagerState pagerState) {
        this.action = 0;
        this.state = state;
        this.pagerState = pagerState;
    }
}
