/*
 * Function2 that receives a Composer and an Integer and, according to its stored variant, casts
 * the four stored objects to the types one of six composable calls needs and then makes that call.
 * The three constructors differ only in parameter order and types, and the last one always sets
 * variant 1 for the lazy-layout call. Variants 0 to 4 are matched directly, and any other value
 * runs the JourneySliderBar call. Every branch passes the given Composer through and returns
 * Unit.a.
 */
package app.places.compose;

import androidx.compose.foundation.lazy.layout.E_2;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import app.journey.JourneyState;

import com.solnedex.jalvirix.core.managers.auth.AuthState;
import com.solnedex.jalvirix.core.models.Category;
import com.solnedex.jalvirix.core.models.Line;
import com.solnedex.jalvirix.core.tools.ImageToggleSection;
import com.solnedex.jalvirix.modules.home.modals.transport_report.RoadItemList;
import com.solnedex.jalvirix.modules.home.states.PlaceState;
import com.solnedex.jalvirix.modules.home.views.main.components.SuggestionLineComponents;
import com.solnedex.jalvirix.modules.home.views.main.screens.journey.ui.JourneySliderBarKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    /**
     * Selects the branch in invoke, and it must match how the four object fields were filled, or
     * the casts there throw ClassCastException.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Function function;

    /**
     * Used when the third slot holds a Function1; the function slot may hold any Function, which
     * branches 0 and the default cast to Function0 and branch 2 casts to Function1.
     */
    public ContentLambda(Object first, Object second, Function1 third, Function function, int i, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.function = function;
    }

    /**
     * Takes a Function0 for the function slot, which branches 3 and 4 cast back to Function0 while
     * reading first, second and third as their own types.
     */
    public ContentLambda(Object first, Function0 function, Object second, Object third, int i, int variant) {
        this.variant = variant;
        this.first = first;
        this.function = function;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes variant to 1; the Modifier, item provider and measure policy fill first, second and
     * third in the order branch 1 reads them.
     */
    public ContentLambda(Function0 function, Modifier first, E_2 second, LazyLayoutMeasurePolicy third, int i) {
        this.variant = 1;
        this.function = function;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch reads the fields in its own order: branch 3 takes the list from first and
        // its two Function2 values from second and third, while the default branch takes its
        // Function1 from third and its Function0 from function.
        switch (this.variant) {
            case 0: {
                Category category = (Category) this.first;
                PlaceState placeState = (PlaceState) this.second;
                Function1 function1 = (Function1) this.third;
                Function0 function0 = (Function0) this.function;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                androidx.compose.foundation.draganddrop.a_2.a(category, placeState, function1, function0, composer,
                        androidx.compose.runtime.b_2.r(1));
                return Unit.a;
            }
            case 1: {
                Function0 function0 = (Function0) this.function;
                Modifier modifier = (Modifier) this.first;
                E_2 itemProvider = (E_2) this.second;
                LazyLayoutMeasurePolicy measurePolicy = (LazyLayoutMeasurePolicy) this.third;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                androidx.compose.foundation.lazy.layout.j_2.c(function0, modifier, itemProvider, measurePolicy, composer2,
                        androidx.compose.runtime.b_2.r(1));
                return Unit.a;
            }
            case 2: {
                // Both MutableState objects go to renderImageToggle in field order, followed by
                // the Function1 from third and then the one from function.
                MutableState state = (MutableState) this.first;
                MutableState state2 = (MutableState) this.second;
                Function1 function1 = (Function1) this.third;
                Function1 function12 = (Function1) this.function;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                ImageToggleSection.renderImageToggle(state, state2, function1, function12, composer3,
                        androidx.compose.runtime.b_2.r(1));
                return Unit.a;
            }
            case 3: {
                List list = (List) this.first;
                Function0 function0 = (Function0) this.function;
                Function2 function2 = (Function2) this.second;
                Function2 function22 = (Function2) this.third;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                RoadItemList.RoadItemsContent(list, function0, function2, function22, composer4,
                        androidx.compose.runtime.b_2.r(1));
                return Unit.a;
            }
            case 4: {
                MutableState state = (MutableState) this.first;
                Function0 function0 = (Function0) this.function;
                AuthState authState = (AuthState) this.second;
                Line line = (Line) this.third;
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Unlike every other branch, this call passes b_2.r(7) rather than b_2.r(1).
                SuggestionLineComponents.showSuggestionLine(state, function0, authState, line, composer5,
                        androidx.compose.runtime.b_2.r(7));
                return Unit.a;
            }
            // Reached for variant 5 and for any value outside 0 to 4, including negatives.
            default: {
                List list = (List) this.first;
                JourneyState journeyState = (JourneyState) this.second;
                Function1 function1 = (Function1) this.third;
                Function0 function0 = (Function0) this.function;
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                JourneySliderBarKt.JourneySliderBar(list, journeyState, function1, function0, composer6,
                        androidx.compose.runtime.b_2.r(1));
                return Unit.a;
            }
        }
    }
}
