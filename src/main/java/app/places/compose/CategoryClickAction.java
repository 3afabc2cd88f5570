/*
 * Kotlin Function0<Unit> that handles a click on one category: each call first invokes
 * onVisibilityChange with false and then updates the shared PlaceState for the stored category,
 * with the stored variant choosing which update runs. The callback, state and category are fixed
 * at construction, so one instance serves exactly one category and one action.
 */
package app.places.compose;

import com.solnedex.jalvirix.core.models.Category;
import com.solnedex.jalvirix.modules.home.states.PlaceState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CategoryClickAction implements Function0<Unit> {
    public final int variant;
    public final Category category;
    public final PlaceState placeState;
    public final Function1 onVisibilityChange;

    public CategoryClickAction(Function1 onVisibilityChange, PlaceState placeState, Category category, int variant) {
        this.variant = variant;
        this.onVisibilityChange = onVisibilityChange;
        this.placeState = placeState;
        this.category = category;
    }

    @Override
    public final Unit invoke() {
        int i = this.variant;
        PlaceState placeState = this.placeState;
        Category category = this.category;
        Function1 function1 = this.onVisibilityChange;
        // Only 0 is matched here; 1, -1 or any other int falls through to the deletion branch.
        switch (i) {
            case 0:
                function1.invoke(Boolean.FALSE);
                // Variant 0 hands the whole category to selectCategory.
                placeState.selectCategory(category);
                return Unit.INSTANCE;
            default:
                // Both branches invoke the callback before touching PlaceState, so the callback
                // runs even if the state call that follows throws.
                function1.invoke(Boolean.FALSE);
                // Every other variant passes only the category id to markDeleted, then calls deleteCategories.
                placeState.markDeleted(category.getId());
                placeState.deleteCategories();
                return Unit.INSTANCE;
        }
    }
}
