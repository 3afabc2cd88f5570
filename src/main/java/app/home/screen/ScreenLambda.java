/*
 * Re-runs one of four composable calls with four captured objects, chosen by kind. The fields
 * first to fourth hold different types per kind and are cast only inside invoke, so a kind paired
 * with the wrong objects fails there with ClassCastException rather than at construction. Kind 0
 * shows the address list, kind 1 a category item, kind 2 calls a stored ComposableLambda, and any
 * other kind runs ModuleStartUp.
 */
package app.home.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.solnedex.jalvirix.core.managers.auth.AuthState;
import com.solnedex.jalvirix.core.models.Category;
import com.solnedex.jalvirix.modules.home.components.HomeComponentsKt;
import com.solnedex.jalvirix.modules.home.managers.category.CategoryState;
import com.solnedex.jalvirix.modules.home.states.PlaceState;
import com.solnedex.jalvirix.modules.home.viewmodel.NotificationViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Holds the flag value used by invoke; the kind 0 constructor fills it from its defaultFlags
     * argument.
     */
    public final int changed;

    public ScreenLambda(Modifier modifier, List addresses, PlaceState state, Function1 onSelect, int changedFlags, int defaultFlags) {
        this.kind = 0;
        this.first = modifier;
        this.second = addresses;
        this.third = state;
        this.fourth = onSelect;
        this.changed = defaultFlags;
    }

    /**
     * The modifier goes to first and the category to second, matching the casts in case 1.
     */
    public ScreenLambda(Category category, PlaceState state, Modifier modifier, Function1 onSelect, int changed) {
        this.kind = 1;
        this.second = category;
        this.third = state;
        this.first = modifier;
        this.fourth = onSelect;
        this.changed = changed;
    }

    public ScreenLambda(Object first, Object second, Object third, Object fourth, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedArg) {
        switch(this.kind) {
            case 0: {
                ((Number)changedArg).intValue();
                // Here changed is passed as the final argument rather than folded into the flags.
                AddressListScreen.showAddressList(((Modifier)this.first), ((List)this.second), ((PlaceState)this.third), ((Function1)this.fourth), ((Composer)composer), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), this.changed);
                return Unit.INSTANCE;
            }
            case 1: {
                ((Number)changedArg).intValue();
                // For example changed 4 becomes 4 | 1 = 5 before updateChangedFlags.
                CategoryScreens.CategoryItem(((Category)this.second), ((PlaceState)this.third), ((Modifier)this.first), ((Function1)this.fourth), ((Composer)composer), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                ((Number)changedArg).intValue();
                // Unlike kinds 1 and 3, the 1 is ORed in after updateChangedFlags; first must be a
                // ComposableLambda that takes second, third and fourth.
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed) | 1;
                ((androidx.compose.runtime.internal.ComposableLambda)this.first).invoke(this.second, this.third, this.fourth, ((Composer)composer), flags);
                return Unit.INSTANCE;
            }
            default: {
                ((Number)changedArg).intValue();
                // Kinds 3 and above and negative kinds land here; 0 is passed as ModuleStartUp's
                // last argument.
                HomeComponentsKt.ModuleStartUp(((AuthState)this.first), ((CategoryState)this.second), ((NotificationViewModel)this.third), ((Function0)this.fourth), ((Composer)composer), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
                return Unit.INSTANCE;
            }
        }
    }
}
