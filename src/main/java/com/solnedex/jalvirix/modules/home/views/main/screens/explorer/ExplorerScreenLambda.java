/*
 * Rerun callback for the explorer screen: it captures every argument of ExplorerKt.renderExplorer
 * and, when invoked with a Composer, repeats that call with the stored values. The constructor's
 * changed argument is not kept, so each rerun uses flags built from 1 alone and passes 0 as the
 * final argument. The integer passed to invoke is read and discarded.
 */
package com.solnedex.jalvirix.modules.home.views.main.screens.explorer;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.solnedex.jalvirix.core.models.Journey;
import com.solnedex.jalvirix.modules.home.states.JourneyState;
import com.solnedex.jalvirix.modules.home.states.SiteState;
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.map.states.JourneyMapState;
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.states.MainState;

import actions.SheetActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ExplorerScreenLambda implements Function2 {
    public final MainState explorerState;
    public final SiteState modal;
    public final JourneyState journeyState;
    public final JourneyMapState mapState;
    public final SheetActions journeys;
    public final Function1 setFilter;
    public final Function1 selectJourney;
    public final Function0 me;
    public final Function1 onSortChange;
    public final Journey carousel;
    public final Modifier modifier;
    public final Function1 onListClick;
    public final boolean start;
    public final Function0 onChevronClick;
    public final Function1 onItemSelected;
    public final Function1 setSearch;

    /**
     * Several parameters share a type, such as the five Function1 callbacks. Swapping any two of
     * them in the constructor or the call below still compiles but wires the callbacks to the
     * wrong roles.
     */
    public ExplorerScreenLambda(Modifier modifier, MainState explorerState, JourneyState journeyState, JourneyMapState mapState, SiteState modal, SheetActions journeys, Journey carousel, boolean start, Function1 onListClick, Function1 onItemSelected, Function1 setFilter, Function1 setSearch, Function1 onSortChange, Function1 selectJourney, Function0 me, Function0 onChevronClick, int changed) {
        this.modifier = modifier;
        this.explorerState = explorerState;
        this.journeyState = journeyState;
        this.mapState = mapState;
        this.modal = modal;
        this.journeys = journeys;
        this.carousel = carousel;
        this.start = start;
        this.onListClick = onListClick;
        this.onItemSelected = onItemSelected;
        this.setFilter = setFilter;
        this.setSearch = setSearch;
        this.onSortChange = onSortChange;
        this.selectJourney = selectJourney;
        this.me = me;
        this.onChevronClick = onChevronClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // updateChangedFlags(1) sets only the low flag bit, so no change bits from the original
        // caller carry into the rerun.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        // Arguments go in the constructor's order: modifier, states, sheet actions, journey, the
        // start flag, then the Function1 callbacks and the two Function0 callbacks.
        com.solnedex.jalvirix.modules.home.views.main.screens.explorer.ExplorerKt.renderExplorer(this.modifier, this.explorerState, this.journeyState, this.mapState, this.modal, this.journeys, this.carousel, this.start, this.onListClick, this.onItemSelected, this.setFilter, this.setSearch, this.onSortChange, this.selectJourney, this.me, this.onChevronClick, composer, flags, 0);
        return Unit.INSTANCE;
    }
}
