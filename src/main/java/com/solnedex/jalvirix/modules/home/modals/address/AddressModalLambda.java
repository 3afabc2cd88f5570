/*
 * A restart lambda that re-runs AddressFormKt.AddressFormContent with the journey state, form
 * callbacks, dismiss action, items, title and dismissible flag it captured. It also keeps the
 * caller's changed flags and default mask.
 */
package com.solnedex.jalvirix.modules.home.modals.address;

import androidx.compose.runtime.Composer;

import com.solnedex.jalvirix.modules.home.states.JourneyState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AddressModalLambda implements Function2 {
    public final JourneyState state;
    public final AddressFormState callbacks;
    public final Function0 onDismiss;
    public final List items;
    public final String title;
    public final boolean dismissible;
    public final int changed;
    public final int defaultMask;

    public AddressModalLambda(JourneyState state, AddressFormState callbacks, Function0 onDismiss, List items, String title, boolean dismissible, int changed, int defaultMask) {
        this.state = state;
        this.callbacks = callbacks;
        this.onDismiss = onDismiss;
        this.items = items;
        this.title = title;
        this.dismissible = dismissible;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        // Bit 0 is ORed into the stored flags before updateChangedFlags, so a stored 16 becomes
        // 17. The default mask goes through unchanged, and the second argument o2 is ignored.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);

        AddressFormKt.AddressFormContent(this.state, this.callbacks, this.onDismiss, this.items, this.title, this.dismissible, composer, changedFlags, this.defaultMask);
        return Unit.INSTANCE;
    }
}
