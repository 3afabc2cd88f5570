/*
 * Restart lambda for MapComposables.CustomMap: it keeps every argument of one call and, when
 * Compose re-runs it, calls CustomMap again with the same modifier, state, options, padding and
 * content.
 */
package com.solnedex.jalvirix.core.tools.map;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.solnedex.jalvirix.core.tools.map.states.CustomMapState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MapViewContent implements Function2 {
    public final Modifier modifier;
    public final CustomMapState state;
    public final int zoom;
    public final boolean enabled;
    public final boolean clickable;
    public final int flags;
    public final boolean visible;
    public final long padding;
    public final Function2 content;
    /**
     * Changed-parameter bits from the first call; the force bit is added before they are passed
     * back.
     */
    public final int changed;
    /**
     * Passed back unchanged as CustomMap's last int.
     */
    public final int changed2;
    
    public MapViewContent(final Modifier modifier, final CustomMapState state, final int zoom, final boolean enabled, final boolean clickable, final int flags, final boolean visible, final long padding, final Function2 content, final int changed, final int changed2) {
        this.modifier = modifier;
        this.state = state;
        this.zoom = zoom;
        this.enabled = enabled;
        this.clickable = clickable;
        this.flags = flags;
        this.visible = visible;
        this.padding = padding;
        this.content = content;
        this.changed = changed;
        this.changed2 = changed2;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        // OR-ing bit 0 into changed forces CustomMap to recompose instead of skipping; the second
        // invoke argument is ignored.
        MapComposables.CustomMap(this.modifier, this.state, this.zoom, this.enabled, this.clickable, this.flags, this.visible, this.padding, this.content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1), this.changed2);
        return Unit.INSTANCE;
    }
}
