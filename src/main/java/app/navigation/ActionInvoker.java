/*
 * A zero-argument action bound to a JourneyState that either navigates back or selects a tab,
 * depending on kind, and returns Unit.INSTANCE.
 */
package app.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.solnedex.jalvirix.modules.home.states.JourneyState;

public final class ActionInvoker implements Function0<Unit> {
    public final int kind;
    public final JourneyState state;

    public ActionInvoker(JourneyState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Unit invoke() {
        // Kinds 0 and 1 both call navigateBack; kind 2 selects tab 2, and every other kind,
        // negative ones included, selects tab 4.
        switch (this.kind) {
            case 0:
                this.state.getNavController().navigateBack();
                return Unit.INSTANCE;
            case 1:
                this.state.getNavController().navigateBack();
                return Unit.INSTANCE;
            case 2:
                this.state.selectTab(2);
                return Unit.INSTANCE;
            default:
                this.state.selectTab(4);
                return Unit.INSTANCE;
        }
    }
}
