/*
 * Recomposes TransportReportModal with the site, time state, callbacks and content lambdas
 * captured at construction. The int passed to invoke is unboxed but not used; the flags come from
 * stored fields.
 */
package com.solnedex.jalvirix.modules.home.modals.transport_report;

import androidx.compose.runtime.Composer;

import com.solnedex.jalvirix.modules.home.managers.place.Site;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes {@code TransportReportKt.TransportReportModal} with the captured arguments.
 */
public final class TransportReportRowContent implements Function2 {
    public final Site site;
    public final TransportReportState timeState;
    public final Function0 onSelect;
    public final Function2 content;
    public final Function2 trailing;
    public final Function0 onDismiss;
    public final int flags;
    public final int changed;

    /**
     * flags comes before changed here, and callers must keep that order because both are int.
     */
    public TransportReportRowContent(Site site, TransportReportState timeState, Function0 onSelect, Function2 content, Function2 trailing, Function0 onDismiss, int flags, int changed) {
        this.site = site;
        this.timeState = timeState;
        this.onSelect = onSelect;
        this.content = content;
        this.trailing = trailing;
        this.onDismiss = onDismiss;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Unlike RoadRowContent, the value ORed with 1 and updated is flags; changed is forwarded
        // unchanged as the last argument. For example, flags 4 become 5 before updateChangedFlags.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        TransportReportKt.TransportReportModal(this.site, this.timeState, this.onSelect, this.content, this.trailing, this.onDismiss, composer, updatedFlags, this.changed);
        return Unit.INSTANCE;
    }
}
