/*
 * Turns a Function1 and a stored boolean into a Function0, so a click can report the flipped
 * value. kind picks one of three branches, and all three do the same thing.
 */
package app.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// passes the negated value to the callback
public final class ToggleCallback implements Function0 {

    public final int kind;
    public final Function1 callback;
    /**
     * Fixed at construction, so every invoke sends the same !value. Flipping again needs a new
     * instance.
     */
    public final boolean value;

    public ToggleCallback(int kind, Function1 callback, boolean value) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 2:
                boolean toggled = !value;
                callback.invoke(toggled);
                return Unit.INSTANCE;
            case 3:
                boolean inverted = !value;
                callback.invoke(inverted);
                return Unit.INSTANCE;
            default:
                callback.invoke(!value);
                return Unit.INSTANCE;

        }
    }
}
