/*
 * Runs one PlaceState action chosen by kind: 0 turns selection off, 1 deletes addresses, 2 and 3
 * hide the category and address forms, and any other kind clears the detailed category.
 */
package app.home.screen;

import com.solnedex.jalvirix.modules.home.states.PlaceState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateAction implements Function0 {
    public final int kind;
    public final PlaceState state;

    public StateAction(PlaceState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch(this.kind) {
            case 0: {
                this.state.setSelectable(false);
                break;
            }
            case 1: {
                this.state.deleteAddresses();
                break;
            }
            case 2: {
                this.state.setShowCategoryForm(false);
                break;
            }
            case 3: {
                this.state.setShowAddressForm(false);
                break;
            }
            default: {
                // Reached by every kind outside 0 to 3, for example 4 or -1.
                this.state.setDetailedCategory(null);
            }
        }

        return Unit.INSTANCE;
    }
}
