/*
 * Function0 that, when invoked, reads the route's current step, passes it to callback and returns
 * Unit. The step is read at each invocation, not at construction, so later changes to the route
 * are seen.
 */
package app.compose;

import com.solnedex.jalvirix.core.models.Route;
import com.solnedex.jalvirix.core.models.Step;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StepAction implements Function0 {
    public final int kind;
    public final Function1 callback;

    public final Route route;

    public StepAction(Function1 callback, Route route, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.route = route;
    }

    @Override
    public final Object invoke() {
        // Both branches run the same steps, so kind does not change the outcome.
        switch (this.kind) {
            case 0: {
                Step step = this.route.getStep();
                Function1 callback = this.callback;
                callback.invoke(step);
                return Unit.INSTANCE;
            }

            default: {
                Step step = this.route.getStep();
                Function1 callback = this.callback;
                callback.invoke(step);
                return Unit.INSTANCE;
            }
        }
    }
}
