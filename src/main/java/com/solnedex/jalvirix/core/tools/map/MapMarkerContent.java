/*
 * Map content that adds a marker when the stored position is valid and then composes the caller's
 * content. The marker uses the map state's marker state, an icon built from zoom, the color, and
 * minZoom plus maxZoom; content is composed whether or not the marker is shown.
 */
package com.solnedex.jalvirix.core.tools.map;

import androidx.compose.runtime.Composer;

import com.google.maps.android.compose.F_2;
import com.solnedex.jalvirix.core.tools.map.states.CustomMapState;
import com.solnedex.jalvirix.shared.models.Coord;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MapMarkerContent implements Function2 {
    public final Coord position;
    public final CustomMapState state;
    /**
     * Passed as the first argument to MapComposables.bitmapDescriptorFromResource to build the
     * marker icon.
     */
    public final int zoom;
    public final float minZoom;
    public final float maxZoom;
    public final long color;
    public final Function2 content;
    
    public MapMarkerContent(final Coord position, final CustomMapState state, final int zoom, final float minZoom, final float maxZoom, final long color, final Function2 content) {
        this.position = position;
        this.state = state;
        this.zoom = zoom;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
        this.color = color;
        this.content = content;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        if ((((Number) o2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            composer.M(372999012);
            // An invalid position omits only the marker; the content call below still runs.
            if (this.position.valid()) {
                final F_2 markerState = this.state.positionState.markerState;
                final X2.b_2 icon = MapComposables.bitmapDescriptorFromResource(this.zoom, 0L, composer, 2);
                // The marker call receives the sum as one float; example: minZoom 2 and maxZoom 3
                // give 5.
                final float sum = this.minZoom + this.maxZoom;
                final io.sentry.internal.debugmeta.b_2 companion = F_2.d;
                com.google.maps.android.compose.f_2.e(markerState, 0.0f, this.color, false, false, icon, 0L, sum, null, null, null, false, 1.0f, null, null, null, null, composer, 0, 384, 126810);
            }
            composer.G();
            // Content gets 0 as its changed bits, so it receives no stability information from
            // this caller.
            this.content.invoke(composer,0);
        }
        return Unit.INSTANCE;
    }
}
