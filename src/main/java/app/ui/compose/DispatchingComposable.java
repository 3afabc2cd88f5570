/*
 * Captures the arguments of one of three composable calls (three objects, a content lambda and two
 * ints) in a Function2 that Compose calls back with a Composer and an Integer. invoke casts the
 * three objects for the chosen variant. It then calls the target with the stored content, with
 * changed passed through updateChangedFlags after bit 0 is set, and with defaults unchanged.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.form.FormFields;

import com.solnedex.jalvirix.core.models.Road;
import com.solnedex.jalvirix.modules.home.modals.place.PlaceAutocompleteModalKt;
import com.solnedex.jalvirix.modules.home.views.account.screens.place.states.PlaceAutocompleteState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Shared composable lambda for several call sites; the variant selects which composable is re-invoked.
public final class DispatchingComposable implements Function2 {
    /**
     * 0 calls RouteCards.RoadCard, 1 calls PlaceAutocompleteModal, and any other value falls to
     * PasswordField.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Function2 content;
    /**
     * Bit 0 is set before updateChangedFlags on every call, so a stored 4 goes in as 5, while an
     * odd value passes through as is.
     */
    public final int changed;
    /**
     * Forwarded exactly as stored, as the final argument of each target.
     */
    public final int defaults;

    public DispatchingComposable(Object first, Object second, Object third, Function2 content, int changed, int defaults, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Road road = (Road) this.first;
                String str = (String) this.second;
                Function0 function0 = (Function0) this.third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                RouteCards.RoadCard(road, str, function0, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 1:
                PlaceAutocompleteState placeAutocompleteState = (PlaceAutocompleteState) this.first;
                Function1 function1 = (Function1) this.second;
                Function0 function02 = (Function0) this.third;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                PlaceAutocompleteModalKt.PlaceAutocompleteModal(placeAutocompleteState, function1, function02, this.content, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            // first must be a MutableState, and second and third must be Strings; a non-null
            // object of another type makes its cast throw.
            default:
                MutableState mutableState = (MutableState) this.first;
                String str2 = (String) this.second;
                String str3 = (String) this.third;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                FormFields.PasswordField(mutableState, str2, str3, this.content, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
