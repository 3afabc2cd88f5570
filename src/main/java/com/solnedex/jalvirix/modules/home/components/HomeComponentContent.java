/*
 * Composable body lambda that renders HomeOverlays from twenty values captured at construction
 * plus two flag ints. invoke casts its arguments and discards the boxed int's value. It then
 * forwards every captured value in a fixed order, then the composer, then the two flags, each
 * after passing through b_2.r. Captured values never change between calls, so each invoke renders
 * from the same inputs.
 */
package com.solnedex.jalvirix.modules.home.components;

import androidx.compose.runtime.Composer;

import app.extras.ExtraState;
import app.journey.overlay.JourneyOverlayState;

import com.solnedex.jalvirix.core.models.Line;
import com.solnedex.jalvirix.core.tools.map.states.MapCameraHelper;
import com.solnedex.jalvirix.modules.home.controller.TransportReportController;
import com.solnedex.jalvirix.modules.home.managers.category.CategoryState;
import com.solnedex.jalvirix.modules.home.states.BottomSheetVisibilityState;
import com.solnedex.jalvirix.modules.home.states.JourneyState;
import com.solnedex.jalvirix.modules.home.states.SiteState;
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.states.MainState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HomeComponentContent implements Function2 {
    public final Line line;
    public final MainState explorerState;
    public final Function1 onItemClick;
    public final Function1 onFilterChange;
    public final Function1 onLongPress;
    public final Function1 onDismiss;
    public final Function1 onCollapse;
    public final BottomSheetVisibilityState visibility;
    public final MapCameraHelper mapHelper;
    public final boolean showLabels;
    public final boolean compact;
    public final Function1 onSelect;
    public final boolean highlighted;
    public final SiteState siteState;
    public final ExtraState extraState;
    public final TransportReportController controller;
    /**
     * changedFlags has its low bit set before going through b_2.r, while defaultFlags goes through
     * b_2.r unchanged. For example, 4 and 4 become 5 and 4 before that call.
     */
    public final int changedFlags;
    public final int defaultFlags;
    public final boolean expanded;
    public final JourneyState journeyState;
    public final CategoryState categoryManager;
    public final JourneyOverlayState journey;

    /**
     * Parameters fill fields by position, not by name: handleType goes to expanded,
     * earliestDepartureTime to journeyState, bookingStatus to categoryManager, and the last two
     * ints to changedFlags and defaultFlags. A change here must keep the argument order used in
     * invoke.
     */
    public HomeComponentContent(boolean handleType, JourneyState earliestDepartureTime, CategoryState bookingStatus, Line line, MainState callback, Function1 journeyState, Function1 err, Function1 bookingStatus2, Function1 line2, Function1 callback2, BottomSheetVisibilityState journeyState2, MapCameraHelper err2, JourneyOverlayState bookingStatus3,
                                                                                                                                                          boolean line3, boolean callback3, Function1 journeyState3, boolean err3, SiteState bookingStatus4, ExtraState line4, TransportReportController callback4, int journeyState4, int err4) {
        this.expanded = handleType;
        this.journeyState = earliestDepartureTime;
        this.categoryManager = bookingStatus;
        this.line = line;
        this.explorerState = callback;
        this.onItemClick = journeyState;
        this.onFilterChange = err;
        this.onLongPress = bookingStatus2;
        this.onDismiss = line2;
        this.onCollapse = callback2;
        this.visibility = journeyState2;
        this.mapHelper = err2;
        this.journey = bookingStatus3;
        this.showLabels = line3;
        this.compact = callback3;
        this.onSelect = journeyState3;
        this.highlighted = err3;
        this.siteState = bookingStatus4;
        this.extraState = line4;
        this.controller = callback4;
        this.changedFlags = journeyState4;
        this.defaultFlags = err4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer and obj2 a Number, or the casts throw ClassCastException; the
        // number's value is not used.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Arguments follow the constructor's order, with composer inserted after controller.
        // Swapping two same-typed values, such as showLabels and compact or two Function1
        // callbacks, would still compile but feed the wrong HomeOverlays parameters.
        HomeComponentsKt.HomeOverlays(this.expanded, this.journeyState, this.categoryManager, this.line, this.explorerState, this.onItemClick, this.onFilterChange, this.onLongPress, this.onDismiss, this.onCollapse, this.visibility, this.mapHelper, this.journey, this.showLabels, this.compact, this.onSelect, this.highlighted, this.siteState, this.extraState, this.controller, composer, androidx.compose.runtime.b_2.r(this.changedFlags | 1), androidx.compose.runtime.b_2.r(this.defaultFlags));
        return Unit.INSTANCE;
    }
}
