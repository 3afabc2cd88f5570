/*
 * A zero-argument action whose behaviour is picked by kind. Kind 0 passes the second object, as an
 * AddressIconState, to the first object as a Function1. Kind 1 stores the first object, a String,
 * into the second, a MutableState. Any other kind sets a PostDetailState's selected file to the
 * given File. Every branch returns Unit.
 */
package com.solnedex.jalvirix.modules.home.modals.address;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

import com.solnedex.jalvirix.core.models.File;
import com.solnedex.jalvirix.modules.home.views.post.states.PostDetailState;

import icons.AddressIconState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AddressActionLambda implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public AddressActionLambda(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // If kind and the stored objects do not match, the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((Function1) this.first).invoke((AddressIconState) this.second);
                return unit;
            case 1:
                ((MutableState) this.second).setValue((String) this.first);
                return unit;
            default:
                PostDetailState state = (PostDetailState) this.first;
                File file = (File) this.second;
                state.getSelectedFile().setValue(file);
                return unit;
        }
    }
}
