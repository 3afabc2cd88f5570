/*
 * Captures the arguments of one AddressCard.render call so Compose can run that call again with
 * the same address, selection state, callbacks and flags.
 */
package app.home.screen;

import androidx.compose.runtime.Composer;

import app.support.AddressCard;

import com.solnedex.jalvirix.core.models.Address;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AddressLambda implements Function2 {
    public final int changedFlags;
    public final int defaultFlags;
    public final boolean editable;
    public final boolean selected;
    public final Address address;
    public final Function1 onSelect;
    public final Function0 onClick;
    public final Function0 onDismiss;

    public AddressLambda(Address address, boolean selected, boolean editable, Function1 onSelect, Function0 onClick, Function0 onDismiss, int changedFlags, int defaultFlags) {
        this.address = address;
        this.selected = selected;
        this.editable = editable;
        this.onSelect = onSelect;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Number)changed).intValue();
        // The caller's changed argument is only unboxed; the flags passed on come from the
        // captured changedFlags with its lowest bit set, so 6 becomes 7 before updateChangedFlags.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // defaultFlags is passed through unchanged as render's last argument.
        AddressCard.render(this.address, this.selected, this.editable, this.onSelect, this.onClick, this.onDismiss, ((Composer)composer), flags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
