/*
 * Wraps one no-argument Kotlin function behind a single Function0 whose invoke branches on a
 * variant fixed at construction. Most variants just run the wrapped function and return Unit.
 * Variant 11 tolerates a null function, and variant 9 builds a pager state instead of running it.
 * The fields are final, so one instance can be handed around and invoked any number of times.
 */
package app.ui.compose;

import androidx.compose.foundation.pager.PagerStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Shared function object for several call sites; the variant selects which behaviour runs.
public final class CallbackAction implements Function0 {
    /**
     * Picks the branch in invoke; values below 0 or above 25 fall to the default, which behaves
     * like the plain cases.
     */
    public final int variant;
    /**
     * The plain variants call it directly and throw a NullPointerException if it is null; only
     * variant 11 checks for null first.
     */
    public final Function0 callback;

    public CallbackAction(Function0 callback, int variant) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Example: with variant 3, each invoke runs callback once and returns Unit.INSTANCE, the
        // value Kotlin expects from a Unit-returning function.
        switch (this.variant) {
            case 0:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 6:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 7:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 8:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 9:
                // Variant 9 never runs the callback: it passes it, with 0 and 0.0f, into a new pager
                // state as its page count and returns that object rather than Unit.
                return PagerStateKt.PagerState(0, 0.0f, this.callback);
            case 10:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 11:
                // Read into a local so the null check and the call use the same reference; with a
                // null callback this variant does nothing and still returns Unit.
                Function0 function0 = this.callback;
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            case 12:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 13:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 14:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 15:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 16:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 17:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 18:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 19:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 20:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 21:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 22:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 23:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 24:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 25:
                this.callback.invoke();
                return Unit.INSTANCE;
            // Reached for any variant outside 0 to 25, so out-of-range values still run the
            // callback rather than failing.
            default:
                this.callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
