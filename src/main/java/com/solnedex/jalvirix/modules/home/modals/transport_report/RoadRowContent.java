/*
 * Recomposes RoadRequestItem with the road, position, selection flag, click handlers and flags
 * captured when this lambda was created. The incoming int is unboxed but not used; the changed
 * flags are derived from the stored value instead.
 */
package com.solnedex.jalvirix.modules.home.modals.transport_report;

import androidx.compose.runtime.Composer;

import com.solnedex.jalvirix.core.models.Road;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Recomposes {@code RoadRequestList.RoadRequestItem} with the captured arguments. */
public final class RoadRowContent implements Function2 {
    public final Road road;
    public final int position;
    public final boolean selected;
    public final Function1 onClick;
    public final Function1 onLongClick;
    public final int changed;
    public final int flags;

    public RoadRowContent(Road road, int position, boolean selected, Function1 onClick, Function1 onLongClick, int changed, int flags) {
        this.road = road;
        this.position = position;
        this.selected = selected;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.changed = changed;
        this.flags = flags;
    }

    /**
     * The second argument must be a Number, or the cast throws ClassCastException.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // ORs bit 1 into the stored value before updating it. For example, a stored 6 becomes 7
        // and a stored 7 stays 7. The stored flags are then passed through unchanged.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int defaultFlags = this.flags;
        RoadRequestList.RoadRequestItem(this.road, this.position, this.selected, this.onClick, this.onLongClick, composer, updatedChanged, defaultFlags);
        return Unit.INSTANCE;
    }
}
