/*
 * Kotlin Function0<Unit> that, on each call, invokes onVisibilityChange with false and then makes
 * one PlaceState update chosen by the stored variant. The callback and the state are fixed at
 * construction, so the callback always runs before the state is touched.
 */
package app.places.compose;

import com.solnedex.jalvirix.modules.home.states.PlaceState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DismissAction implements Function0<Unit> {
    public final int variant;
    public final Function1 onVisibilityChange;
    public final PlaceState placeState;

    public DismissAction(Function1 onVisibilityChange, PlaceState placeState, int variant) {
        this.variant = variant;
        this.onVisibilityChange = onVisibilityChange;
        this.placeState = placeState;
    }

    @Override
    public final Unit invoke() {
        int i = this.variant;
        PlaceState placeState = this.placeState;
        Function1 function1 = this.onVisibilityChange;
        // Only 0 takes the first branch; any other int, such as 1 or -1, takes the default.
        switch (i) {
            case 0:
                function1.invoke(Boolean.FALSE);
                // Variant 0 passes null to selectAddress.
                placeState.selectAddress(null);
                return Unit.INSTANCE;
            default:
                function1.invoke(Boolean.FALSE);
                // Every other variant calls setSelectable with true.
                placeState.setSelectable(true);
                return Unit.INSTANCE;
        }
    }
}
