/*
 * Rerun callback for RouteOptionsKt.RouteOptions: it keeps seven values and repeats the call with
 * them when given a Composer. The constructor's changed argument is dropped, so flags come from
 * updateChangedFlags(1) alone. isSelected and selected are separate booleans sent to the second
 * and fifth positions.
 */
package com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import routes.RouteOptionsKt;

import com.solnedex.jalvirix.core.models.Journey;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Holds the arguments of RouteOptions so the card can be drawn again with the same
 * inputs.
 */
public final class JourneyCardLambda implements Function2 {
    public final List actions;
    public final Journey journey;
    public final boolean isSelected;
    public final String title;
    public final Function0 onJourneyClick;
    public final Modifier modifier;
    public final boolean selected;

    /**
     * The list parameter is stored as actions and passed in the fourth position. The trailing int
     * is not stored.
     */
    public JourneyCardLambda(Modifier modifier, boolean isSelected, Journey journey, List list, boolean selected, String title, Function0 onJourneyClick, int changed) {
        this.modifier = modifier;
        this.isSelected = isSelected;
        this.journey = journey;
        this.actions = list;
        this.selected = selected;
        this.title = title;
        this.onJourneyClick = onJourneyClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Only the low flag bit is set, so the rerun carries no change bits from the first call.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        RouteOptionsKt.RouteOptions(this.modifier, this.isSelected, this.journey, this.actions, this.selected, this.title, this.onJourneyClick, composer, flags);
        return Unit.INSTANCE;
    }
}
