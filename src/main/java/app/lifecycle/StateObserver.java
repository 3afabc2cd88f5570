/*
 * Observer that writes each value it receives into the MutableState. DisposeAction's kind 0 passes
 * one of these to M_2.i on dispose.
 */
package app.lifecycle;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Observer;

public final class StateObserver implements Observer {
    public final MutableState state;

    public StateObserver(MutableState state) {
        this.state = state;
    }

    @Override
    public final void onChanged(Object value) {
        this.state.setValue(value);
    }
}
