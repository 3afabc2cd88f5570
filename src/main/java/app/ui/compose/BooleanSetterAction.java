/*
 * Turns a Compose MutableState and a no-argument Kotlin function into one callback that stores a
 * fixed boolean and then runs the function, returning Unit.
 */
package app.ui.compose;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Sets the state to true (variant 0) or false (otherwise), then runs the action.
public final class BooleanSetterAction implements Function0 {
    /**
     * Only 0 means true; every other value means false.
     */
    public final int variant;
    public final Function0 action;
    public final MutableState state;

    public BooleanSetterAction(Function0 action, MutableState state, int variant) {
        this.variant = variant;
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The state is written before the action runs, so the action reads the new value.
                this.state.setValue(true);
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.state.setValue(false);
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
