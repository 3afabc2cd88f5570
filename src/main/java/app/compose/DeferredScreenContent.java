/*
 * Replays one of three composables from stored arguments: kind 0 calls InstructionCard, kind 1
 * RadioGroup and kind 2 TransportReportScreen. Each constructor fixes kind and packs its values
 * into the shared count, label, items, selection and onClick fields, and invoke(composer, flags)
 * casts them back for that kind. The caller's changed and default flags are captured and forwarded
 * on every call, while the Integer flags given to invoke are unboxed and ignored.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.solnedex.jalvirix.core.tools.RadioButtonOrientation;
import com.solnedex.jalvirix.core.tools.RadioGroupKt;
import com.solnedex.jalvirix.modules.home.modals.transport_report.RoadItem;
import com.solnedex.jalvirix.modules.home.modals.transport_report.TransportReportKt;
import com.solnedex.jalvirix.modules.home.modals.transport_report.TransportReportState;
import com.solnedex.jalvirix.modules.home.states.SiteState;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DeferredScreenContent implements Function2 {
    /**
     * Only 0, 1 or 2 can be set. The default branch handles kind 1.
     */
    public final int kind;

    /**
     * Holds the composable's one int argument: the first parameter of InstructionCard, the third
     * of RadioGroup and the fourth of TransportReportScreen.
     */
    public final int count;
    /**
     * The field names fit kind 0 only loosely. For kind 1, label holds the Modifier and selection
     * the RadioButtonOrientation. For kind 2, label, items and selection hold the RoadItem,
     * TransportReportState and SiteState.
     */
    public final Object label;
    public final Object items;
    public final Object selection;
    /**
     * Declared as kotlin.Function so one field can hold the Function0 of kinds 0 and 2 and the
     * Function1 of kind 1. invoke casts it to the arity its kind expects.
     */
    public final Function onClick;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Kind 0: the three strings go to label, items and selection in order, and case 0 reads them
     * back in that same order.
     */
    public DeferredScreenContent(final int n, final String s, final String s2, final String s3, final Function0 onClick, final int changedFlags, final int defaultFlags) {
        this.kind = 0;
        this.count = n;
        this.label = s;
        this.items = s2;
        this.selection = s3;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public DeferredScreenContent(final Modifier modifier, final List items, final int n, final RadioButtonOrientation selection, final Function1 onClick, final int changedFlags, final int defaultFlags) {
        this.kind = 1;
        this.label = modifier;
        this.items = items;
        this.count = n;
        this.selection = selection;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public DeferredScreenContent(final RoadItem label, final TransportReportState items, final SiteState selection, final int count, final Function0 onClick, final int changedFlags, final int defaultFlags) {
        this.kind = 2;
        this.label = label;
        this.items = items;
        this.selection = selection;
        this.count = count;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            // Handles kind 1, which only the Modifier constructor builds.
            default: {
                final Composer rhs = (Composer)o;
                ((Integer) o2).intValue();
                // Bit 0 is always OR-ed into changedFlags before updateChangedFlags, in every branch;
                // defaultFlags is passed unchanged.
                final int r = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                RadioGroupKt.RadioGroup((Modifier)this.label, (List)this.items, this.count, (RadioButtonOrientation)this.selection, (Function1) this.onClick, rhs, r, this.defaultFlags);
                return Unit.INSTANCE;
            }
            case 2:
            {
                final Composer composer2 = (Composer)o;
                ((Integer) o2).intValue();
                final int r2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                TransportReportKt.TransportReportScreen((RoadItem)this.label, (TransportReportState)this.items, (SiteState)this.selection, this.count, (Function0) this.onClick, composer2, r2, this.defaultFlags);
                return Unit.INSTANCE;
            }

            case 0:
                final String contentDescription = (String)this.label;
                final String label = (String)this.items;
                final String s = (String)this.selection;
                final Function0 function0 = (Function0)this.onClick;
                final Composer composer3 = (Composer)o;
                ((Integer) o2).intValue();
                final int r = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                InstructionCards.InstructionCard(count, contentDescription, label, s, function0, composer3, r, this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
