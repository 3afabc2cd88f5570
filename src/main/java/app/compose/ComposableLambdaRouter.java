/*
 * Packs many different composable calls into one Function2 class. Each instance holds three
 * captured arguments and a kind number, and invoke(composer, flags) switches on kind, casts the
 * three fields back and calls one composable with them. Each case passes the fields in the same
 * order its constructor received them, so the 5-argument constructor's third, second, first order
 * reappears in every case built from it. The Integer flags argument is unboxed and then ignored;
 * each call instead gets a fixed constant through b_2.r.
 */
package app.compose;

import app.home.screen.CategoryScreens;
import app.journey.JourneyState;
import app.layouts.StateScaffold;
import app.list.LineDetailView;
import app.links.LinkState;
import app.places.compose.CategoryDialog;
import app.places.compose.PlacesComposables;

import androidx.compose.foundation.text.selection.V_2;
import androidx.compose.material.Z0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.solnedex.jalvirix.core.models.Category;
import com.solnedex.jalvirix.core.models.Journey;
import com.solnedex.jalvirix.core.models.Line;
import com.solnedex.jalvirix.core.managers.auth.AuthState;
import com.solnedex.jalvirix.core.tools.CheckboxOptionList;
import com.solnedex.jalvirix.modules.home.components.HomeComponentsKt;
import com.solnedex.jalvirix.modules.home.modals.route_suggestion.components.RouteEditToolbar;
import com.solnedex.jalvirix.modules.home.states.PlaceState;
import com.solnedex.jalvirix.modules.home.views.account.screens.place.states.CategoryFormState;
import com.solnedex.jalvirix.modules.home.views.account.screens.place.states.PlaceAutocompleteState;
import com.solnedex.jalvirix.modules.home.views.main.components.AdvertisementDialogKt;
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.map.ui.MapComposablesKt;
import com.solnedex.jalvirix.modules.home.views.post.states.PostDetailState;
import com.solnedex.jalvirix.modules.home.views.post.states.PostFeedController;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaRouter implements Function2 {

    /**
     * Set at construction and never changed. Values 0 to 11 have their own case, and every other
     * value, such as 12, falls to the default branch.
     */
    public final int kind;

    /**
     * Generic form: the first parameter goes to thirdArg and the third to firstArg. The changed
     * parameter is not kept, since invoke passes constants instead.
     */
    public ComposableLambdaRouter(Object thirdArg, Object secondArg, Object firstArg, int changed, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    /**
     * Fixes kind 9. The second parameter is stored as thirdArg and the third as secondArg, and
     * case 9 passes them back in this parameter order.
     */
    public ComposableLambdaRouter(Function0 firstArg, Function0 thirdArg, Function0 secondArg, int changed) {
        this.kind = 9;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    /**
     * Fixes kind 11. Parameters map straight onto firstArg, secondArg and thirdArg, the order case
     * 11 passes them to LinePhoto.
     */
    public ComposableLambdaRouter(Modifier firstArg, Journey secondArg, JourneyState thirdArg, int changed) {
        this.kind = 11;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    /**
     * Fixes kind 1. Case 1 hands the values back as line, callback, authState, the same order as
     * these parameters.
     */
    public ComposableLambdaRouter(Line thirdArg, Function0 firstArg, AuthState secondArg, int changed) {
        this.kind = 1;
        this.thirdArg = thirdArg;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Typed as Object, so a kind paired with arguments of other types compiles and only fails with
     * ClassCastException inside invoke.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;


    @Override
    public final Object invoke(Object param, Object param1) {
        // Every case unboxes param1, so a null or non-Integer second argument throws before any
        // composable runs. Each case returns Unit.a.
        switch (kind) {
            // Kind 0 comes only from the 5-argument constructor, so its caller lists journeyState,
            // journey, onBackClick in that order.
            case 0:JourneyState journeyState = (JourneyState) thirdArg;
                Journey journey = (Journey) secondArg;
                Function0 onBackClick = (Function0) firstArg;
                Composer composer = (Composer) param;
                ((Integer) param1).intValue();
                // The constant here is 1. Cases 5, 7 and 9 are the only ones that pass another
                // value: 385, 455 and 433.
                JourneyCardKt.JourneyCard(journeyState, journey, onBackClick, composer, androidx.compose.runtime.b_2.r(1));
                return Unit.a;
            case 1:Line line = (Line) thirdArg;
                Function0 function0 = (Function0) firstArg;
                AuthState authState = (AuthState) secondArg;
                Composer composer1 = (Composer) param;
                ((Integer) param1).intValue();
                LineDetailView.RenderLineDetail(line, function0, authState, composer1, androidx.compose.runtime.b_2.r(1));
                return Unit.a;
            // Cases 2 to 8 and 10 follow case 0: the value stored as thirdArg becomes the
            // composable's first argument.
            case 2:PlaceState placeState = (PlaceState) thirdArg;
                Function1 onBreadCrumbClick = (Function1) secondArg;
                Function1 onCategorySearch = (Function1) firstArg;
                Composer composer2 = (Composer) param;
                ((Integer) param1).intValue();
                CategoryScreens.CategoryList(placeState, onBreadCrumbClick, onCategorySearch, composer2, androidx.compose.runtime.b_2.r(1));
                return Unit.a;
            case 3:Category category = (Category) thirdArg;
                CategoryFormState categoryFormState = (CategoryFormState) secondArg;
                Function0 onDismiss = (Function0) firstArg;
                Composer composer3 = (Composer) param;
                ((Integer) param1).intValue();
                CategoryDialog.show(category, categoryFormState, onDismiss, composer3, androidx.compose.runtime.b_2.r(1));
                return Unit.a;
            case 4:PlaceAutocompleteState autocompleteState = (PlaceAutocompleteState) thirdArg;
                Function1 onPlaceSelected = (Function1) secondArg;
                Function0 onSearchChange = (Function0) firstArg;
                Composer composer4 = (Composer) param;
                ((Integer) param1).intValue();
                PlacesComposables.PlaceSearchContent(autocompleteState, onPlaceSelected, onSearchChange, composer4, androidx.compose.runtime.b_2.r(1));
                return Unit.a;
            case 5:Modifier modifier = (Modifier) thirdArg;
                V_2 selectionColors = (V_2) secondArg;
                // Cases 5 and 7 cast their lambda fields to a_2, so callers must store that exact
                // type, not any Function.
                androidx.compose.runtime.internal.a_2 content = (androidx.compose.runtime.internal.a_2) firstArg;
                Composer composer5 = (Composer) param;
                ((Integer) param1).intValue();
                androidx.compose.foundation.text.r_2.j(modifier, selectionColors, content, composer5, androidx.compose.runtime.b_2.r(385));
                return Unit.a;
            case 6:List services = (List) thirdArg;
                List purposes = (List) secondArg;
                Function1 onSelectionToggle = (Function1) firstArg;
                Composer composer6 = (Composer) param;
                ((Integer) param1).intValue();
                CheckboxOptionList.OptionGroup(services, purposes, onSelectionToggle, composer6, androidx.compose.runtime.b_2.r(1));
                return Unit.a;
            case 7:androidx.compose.runtime.internal.a_2 close = (androidx.compose.runtime.internal.a_2) thirdArg;
                Z0_2 state = (Z0_2) secondArg;
                androidx.compose.runtime.internal.a_2 composableLambda = (androidx.compose.runtime.internal.a_2) firstArg;
                Composer composer7 = (Composer) param;
                ((Integer) param1).intValue();
                StateScaffold.Content(close, state, composableLambda, composer7, androidx.compose.runtime.b_2.r(455));
                return Unit.a;
            // The AuthState sits in firstArg here but in secondArg for case 1, because the two
            // cases come from different constructors.
            case 8:PostDetailState postDetailState = (PostDetailState) thirdArg;
                PostFeedController postFeedController = (PostFeedController) secondArg;
                AuthState authState1 = (AuthState) firstArg;
                Composer composer8 = (Composer) param;
                ((Integer) param1).intValue();
                HomeComponentsKt.PostDetailContent(postDetailState, postFeedController, authState1, composer8, androidx.compose.runtime.b_2.r(1));
                return Unit.a;
            // The only case that passes firstArg first and thirdArg second, which mirrors the
            // kind-9 constructor.
            case 9:Function0 firstArg1 = (Function0<Unit>) firstArg;
                Function0<Unit> thirdArg1 = (Function0<Unit>) thirdArg;
                Function0<Unit> secondArg1 = (Function0<Unit>) secondArg;
                Composer param2 = (Composer) param;
                ((Integer) param1).intValue();
                RouteEditToolbar.show(firstArg1, thirdArg1, secondArg1, param2, androidx.compose.runtime.b_2.r(433));
                return Unit.a;
            // For kind 10 the constructor takes entries, onClick, onUserClick, stored as thirdArg,
            // secondArg, firstArg.
            case 10:List entries = (List) thirdArg;
                Function1 onClick = (Function1) secondArg;
                Function0 onUserClick = (Function0) firstArg;
                Composer composer9 = (Composer) param;
                ((Integer) param1).intValue();
                AdvertisementDialogKt.ItemDialog(entries, onClick, onUserClick, composer9, androidx.compose.runtime.b_2.r(1));
                return Unit.a;
            // The only case that reads the fields in plain first, second, third order.
            case 11:Modifier modifier1 = (Modifier) firstArg;
                Journey journey1 = (Journey) secondArg;
                JourneyState state1 = (JourneyState) thirdArg;
                Composer composer10 = (Composer) param;
                ((Integer) param1).intValue();
                MapComposablesKt.LinePhoto(modifier1, journey1, state1, composer10, androidx.compose.runtime.b_2.r(1));
                return Unit.a;
            // Reached by kind 12 and any unlisted value, including negatives. It expects two
            // Strings and a LinkState, or it throws ClassCastException.
            default:String slug = (String) thirdArg;
                String url = (String) secondArg;
                LinkState state2 = (LinkState) firstArg;
                Composer composer11 = (Composer) param;
                ((Integer) param1).intValue();
                androidx.compose.foundation.draganddrop.a_2.e(slug, url, state2, composer11, androidx.compose.runtime.b_2.r(1));
                return Unit.a;
        }
    }
}
