/*
 * Recomposes TransportReportKt.ClickableRow with a modifier, border stroke, start and end times,
 * title and two callbacks captured at construction. The changed flags handed on come from
 * updateChangedFlags of the fixed value 385, not from the invoke argument.
 */
package com.solnedex.jalvirix.modules.home.modals.transport_report;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Fields are declared with endTime before startTime, but the constructor and ClickableRow both
 * take startTime first.
 */
public final class TransportReportCall implements Function2 {
    public final Modifier $modifier;
    public final androidx.compose.foundation.BorderStroke $style;
    public final long $endTime;
    public final long $startTime;
    public final String $title;
    public final Function0 $onConfirm;
    public final Function0 $onDismiss;

    public TransportReportCall(Modifier $modifier, androidx.compose.foundation.BorderStroke $style, long $startTime, long $endTime, String $title, Function0 $onConfirm, Function0 $onDismiss, int $changed) {
        this.$modifier = $modifier;
        this.$style = $style;
        this.$startTime = $startTime;
        this.$endTime = $endTime;
        this.$title = $title;
        this.$onConfirm = $onConfirm;
        this.$onDismiss = $onDismiss;
    }

    /**
     * Requires a Composer and a Number, or the casts throw ClassCastException.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // startTime comes before endTime in this call. Swapping them would not be caught because
        // both are long.
        TransportReportKt.ClickableRow(this.$modifier, this.$style, this.$startTime, this.$endTime, this.$title, this.$onConfirm, this.$onDismiss, $composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385));
    }
}
