/*
 * A zero-argument action with two behaviours picked by kind, each guarded by condition. Kind 0
 * runs only when condition is true: it sets the JourneyState's locationRequested to true and
 * passes true to the current-location callback. Any other kind runs only when condition is false:
 * it calls onSubmit and then sets the dialog state to true.
 */
package com.solnedex.jalvirix.modules.home.modals.address;

import androidx.compose.runtime.MutableState;

import com.solnedex.jalvirix.modules.home.states.JourneyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AddressToggleLambda implements Function0 {
    public final int kind;
    public final boolean condition;
    public final Object first;
    public final Object second;

    public AddressToggleLambda(Object first, int kind, Object second, boolean condition) {
        this.kind = kind;
        this.condition = condition;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                JourneyState state = (JourneyState) this.first;
                Function1 onGetAddressByCurrentLocation = (Function1) this.second;
                if (this.condition) {
                    MutableState requestedState = state.locationRequested;
                    Boolean bool = Boolean.TRUE;
                    // The flag is set before the callback runs, so any read of locationRequested
                    // inside the callback already sees true.
                    requestedState.setValue(bool);
                    onGetAddressByCurrentLocation.invoke(bool);
                }
                return unit;
            default:
                Function0 onSubmit = (Function0) this.first;
                MutableState showDialog = (MutableState) this.second;
                if (!this.condition) {
                    onSubmit.invoke();
                    showDialog.setValue(Boolean.TRUE);
                }
                return unit;
        }
    }
}
