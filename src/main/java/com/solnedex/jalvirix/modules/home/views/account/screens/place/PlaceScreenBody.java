/*
 * Builds the places screen body in one of two ways, chosen by whether category is null. With a
 * category, it passes the category, state, a ListSelectionHandler and a StateAction to
 * draganddrop.a_2.a. Without one, it calls AddressCard.TopBarScreen titled "Mis Lugares" with
 * onBack, a clear button, a toggle-selection button and a PlacePagerContent body. Each callback
 * object is taken from composer.x() and replaced through composer.q only when one of its input
 * checks returns true or the stored value equals empty.
 */
package com.solnedex.jalvirix.modules.home.views.account.screens.place;

import app.home.screen.StateAction;
import app.support.AddressCard;

import androidx.compose.foundation.pager.C;
import androidx.compose.material.Z0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.W_2;

import com.solnedex.jalvirix.core.models.Category;
import com.solnedex.jalvirix.core.tools.RightButtonOption;
import com.solnedex.jalvirix.modules.home.states.PlaceData;
import com.solnedex.jalvirix.modules.home.states.PlaceState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PlaceScreenBody implements Function2 {
    public final Category category;
    public final PlaceState state;
    public final Function1 onCategorySelected;
    public final CoroutineScope scope;
    public final Z0_2 uiState;
    public final Function0 onBack;
    public final C pagerState;
    public final PlaceData placeData;

    public PlaceScreenBody(Category category, PlaceState state, Function1 onCategorySelected, CoroutineScope scope,
            Z0_2 uiState, Function0 onBack, androidx.compose.foundation.pager.c_2 pagerState, PlaceData placeData) {
        this.category = category;
        this.state = state;
        this.onCategorySelected = onCategorySelected;
        this.scope = scope;
        this.uiState = uiState;
        this.onBack = onBack;
        this.pagerState = pagerState;
        this.placeData = placeData;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        // When the low two bits of the second argument equal 2 and composer.i() returns true, only
        // composer.E() runs and neither branch is built.
        if ((((Number) object2).intValue() & 3) == 2 && composer.i()) {
            composer.E();
        } else {
            Category category = this.category;
            // Every composer.x() result below is compared with this value; a match forces a new
            // callback object to be built and handed to composer.q.
            W_2 empty = androidx.compose.runtime.j_2.a;
            PlaceState state = this.state;
            if (category != null) {
                // Detail view of the selected category.
                composer.M(-1214970224);
                composer.M(2039021802);
                Function1 onCategorySelected = this.onCategorySelected;
                boolean selectedChanged = composer.L(onCategorySelected);
                CoroutineScope scope = this.scope;
                // The checks are combined with |, not ||, so every check runs even after an
                // earlier one has already returned true.
                boolean scopeChanged = selectedChanged | composer.z(scope);
                Z0_2 uiState = this.uiState;
                boolean handlerInvalid = scopeChanged | composer.z(uiState);
                Object handler = composer.x();
                // A new ListSelectionHandler is built when the onCategorySelected, scope or
                // uiState checks report true, or when the stored value equals empty; otherwise the
                // object from composer.x() is used as is.
                if (handlerInvalid || handler == empty) {
                    handler = new ListSelectionHandler(onCategorySelected, scope, uiState, 0);
                    composer.q(handler);
                }
                Function1 selectionHandler = (Function1) handler;
                composer.G();
                composer.M(2039026080);
                boolean stateChanged = composer.L(state);
                Object close = composer.x();
                // Only the state check decides whether a new StateAction(state, 4) replaces the
                // stored one.
                if (stateChanged || close == empty) {
                    close = new StateAction(state, 4);
                    composer.q(close);
                }
                Function0 closeAction = (Function0) close;
                composer.G();
                androidx.compose.foundation.draganddrop.a_2.a(this.category, state, selectionHandler, closeAction, composer, 0);
                composer.G();
            } else {
                // Paged list of places with the top bar options.
                composer.M(-1214548841);
                composer.M(2039036705);
                boolean stateChanged = composer.L(state);
                C pagerState = this.pagerState;
                boolean clearInvalid = stateChanged | composer.L(pagerState);
                Object clear = composer.x();
                if (clearInvalid || clear == empty) {
                    // The (state, pagerState) constructor sets action 0, so this button turns
                    // selection off and clears the selection on the current page.
                    clear = new PlacePagerAction(state, pagerState);
                    composer.q(clear);
                }
                Function0 clearAction = (Function0) clear;
                composer.G();
                RightButtonOption clearOption = new RightButtonOption(clearAction, 2131165611);
                composer.M(2039053510);
                boolean stateChangedAgain = composer.L(state);
                PlaceData placeData = this.placeData;
                boolean toggleInvalid = stateChangedAgain | composer.z(placeData);
                Object toggle = composer.x();
                if (toggleInvalid || toggle == empty) {
                    // Code 2 reaches PlaceCategoryAction's default branch, which sets the state's
                    // selectable flag to the opposite of placeData's.
                    toggle = new PlaceCategoryAction(state, placeData, 2);
                    composer.q(toggle);
                }
                Function0 toggleAction = (Function0) toggle;
                composer.G();
                // The list keeps clear first and toggle second, which is the order in which both
                // RightButtonOption entries are passed to TopBarScreen.
                List options = kotlin.collections.e_2.i0(new RightButtonOption[]{clearOption, new RightButtonOption(toggleAction, 2131165396)});
                Z0_2 uiState = this.uiState;
                PlaceData currentPlaceData = this.placeData;
                C currentPagerState = this.pagerState;
                Function1 onCategorySelected = this.onCategorySelected;
                CoroutineScope scope = this.scope;
                // PlacePagerContent receives the current pager state, state, selection callback,
                // scope, uiState and placeData for the screen body.
                androidx.compose.runtime.internal.a_2 content = androidx.compose.runtime.internal.b_2.f(2062013768,
                        new PlacePagerContent(currentPagerState, state, onCategorySelected, scope, uiState, currentPlaceData), composer);
                AddressCard.TopBarScreen("Mis Lugares", null, this.onBack, options, null, null, content, composer, 12582918, 114);
                composer.G();
            }
        }
        return Unit.INSTANCE;
    }
}
