/*
 * Draws the route editor's map layers in one composable pass. The coordinate list becomes a base
 * polyline, two markers are placed with their icons, and then each point batch from
 * routeState.getLines() plus the segments derived from expandedState's list is drawn as its own
 * polyline. A remembered effect block bound to routeState is added last. The nested M/G group
 * calls must stay balanced for every iteration, including skipped batches.
 */
package com.solnedex.jalvirix.modules.home.modals.route_suggestion.components;

import androidx.compose.animation.core.y_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.j_2;
import androidx.compose.ui.graphics.s_2;

import com.google.maps.android.compose.F_2;
import com.solnedex.jalvirix.core.models.Coord;
import com.solnedex.jalvirix.modules.home.modals.route_suggestion.RouteSuggestionState;

import format.IdTextFormatter;
import icons.MarkerIcon;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.i_2;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The Google Map content of {@code RouteMapEditor}: the route polyline, the start and end markers,
 * the route's line segments and a map effect bound to the route state.
 */
public final class RouteMapContent implements Function2 {

    /**
     * Elements are Coord. Each one is converted with toLatLng in list order to form the base line.
     */
    public final List coordinates;
    public final F_2 startMarker;
    public final MarkerIcon startIcon;
    public final F_2 endMarker;
    public final MarkerIcon endIcon;
    public final RouteSuggestionState routeState;
    /**
     * Its value is cast to List and turned into extra line segments on every recomposition, so a
     * change to it redraws those segments.
     */
    public final MutableState expandedState;
    /**
     * The constructor stores a y_2 here. Its value is cast to s_2, and field a of that value is
     * used as the color of every segment polyline.
     */
    public final State lineColor;

    public RouteMapContent(
            List coordinates,
            F_2 startMarker,
            MarkerIcon startIcon,
            F_2 endMarker,
            MarkerIcon endIcon,
            RouteSuggestionState routeState,
            MutableState expandedState,
            y_2 lineColor) {
        this.coordinates = coordinates;
        this.startMarker = startMarker;
        this.startIcon = startIcon;
        this.endMarker = endMarker;
        this.endIcon = endIcon;
        this.routeState = routeState;
        this.expandedState = expandedState;
        this.lineColor = lineColor;
    }

    /**
     * Casts the first argument to Composer and the second to Number. Any other types throw
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        invoke((Composer) arg1, ((Number) arg2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        F_2 markerState;
        // Taking the low two bits, $changed 6 (binary 110) gives 2 and can take this early return
        // when i() is true. $changed 7 gives 3 and always draws.
        if (($changed & 3) == 2 && $composer.i()) {
            $composer.E();
            return;
        }

        Iterable points = (Iterable) this.coordinates;
        // One LatLng per Coord, in the same order. For example, three coordinates give a
        // three-point base polyline.
        ArrayList routeLine = new ArrayList<>(kotlin.collections.f_2.o0(points, 10));
        for (Coord coord : (Iterable<Coord>) points) {
            routeLine.add(coord.toLatLng());
        }
        // The base line uses width 12, while segment lines use 18, so the two kinds are drawn at
        // different widths.
        com.google.maps.android.compose.f_2.g(
                routeLine,
                false,
                s_2.b(0.75f, s_2.g),
                null,
                false,
                0,
                null,
                null,
                null,
                false,
                12.0f,
                0.0f,
                null,
                $composer,
                384,
                54,
                5114);

        // Start and end markers are drawn with the same arguments and differ only in marker state
        // and icon.
        markerState = this.startMarker;
        io.sentry.internal.debugmeta.b_2 markerStateDefaults = F_2.d;
        com.google.maps.android.compose.f_2.e(
                markerState,
                0.0f,
                0L,
                false,
                false,
                this.startIcon,
                0L,
                0.0f,
                null,
                null,
                null,
                false,
                1.0f,
                null,
                null,
                null,
                null,
                $composer,
                0,
                384,
                126942);
        com.google.maps.android.compose.f_2.e(
                this.endMarker,
                0.0f,
                0L,
                false,
                false,
                this.endIcon,
                0L,
                0.0f,
                null,
                null,
                null,
                false,
                1.0f,
                null,
                null,
                null,
                null,
                $composer,
                0,
                384,
                126942);

        // This group is closed by the G call after the loop, and wraps every per-batch group.
        $composer.M(-1046828684);

        RouteSuggestionState routeState = this.routeState;
        // The route's lines plus the segments built from the state's current list.
        Iterator batches =
                ((Iterable) i_2.Z0(
                                (Collection) routeState.getLines(),
                                (Iterable) IdTextFormatter.toLineSegments((List) this.expandedState.getValue())))
                        .iterator();
        // Batches from getLines come first, followed by those from toLineSegments, so they are
        // drawn in that order.
        while (batches.hasNext()) {
            List segment = (List) batches.next();
            // The group is opened for every batch and closed below even when nothing is drawn,
            // which keeps the group count equal across recompositions.
            $composer.M(-1046827582);
            // A batch with zero or one point cannot form a line and is skipped. For example, a
            // single LatLng draws nothing.
            if (segment.size() > 1) {
                com.google.maps.android.compose.f_2.g(
                        segment,
                        false,
                        ((s_2) this.lineColor.getValue()).a,
                        null,
                        false,
                        0,
                        null,
                        null,
                        null,
                        false,
                        18.0f,
                        2.0f,
                        null,
                        $composer,
                        0,
                        54,
                        5114);
            }
            $composer.G();
        }
        $composer.G();

        Object[] keys = new Object[0];
        $composer.M(-1046818472);

        // Rebuild the effect block when the route state changes.
        boolean stateChanged = $composer.L(routeState);

        Object remembered = $composer.x();
        // The block is rebuilt only when L reports a changed routeState or nothing is stored yet.
        // Otherwise the earlier instance is reused.
        if (stateChanged || remembered == j_2.a) {
            remembered = new RouteMapEditorKt$RouteMapEditor$5$1$3$1(routeState, null);
            $composer.q(remembered);
        }
        Function3 effect = (Function3) remembered;
        $composer.G();
        // The key array is empty, so nothing but the remembered block varies between calls.
        com.google.maps.android.compose.f_2.c(keys, effect, $composer, 0);
    }
}
