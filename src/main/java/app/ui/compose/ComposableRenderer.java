/*
 * Packs the arguments of one composable call into a Function2 that Compose can call back with a
 * Composer and an Integer. Each instance holds two objects, an int and a variant; invoke casts the
 * objects to the types that variant expects and forwards them, with the Composer, to one
 * composable function. Depending on the variant, the int goes in as its own argument or is folded
 * into the flags argument. The constructors fill the same fields in different argument orders, so
 * the variant must match the objects supplied or the casts throw ClassCastException.
 */
package app.ui.compose;

import androidx.appcompat.widget.y_2;
import androidx.compose.animation.core.f0_2;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.foundation.pager.t_2;
import androidx.compose.foundation.text.selection.V_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b_2;
import androidx.compose.runtime.internal.a_2;
import androidx.compose.ui.Modifier;

import com.solnedex.jalvirix.AppComposablesKt;
import com.solnedex.jalvirix.core.models.File;
import com.solnedex.jalvirix.core.models.Line;
import com.solnedex.jalvirix.core.models.Post;
import com.solnedex.jalvirix.core.models.Route;
import com.solnedex.jalvirix.modules.home.modals.transport_report.RoadAcknowledgementCardView;
import com.solnedex.jalvirix.modules.home.states.BottomSheetVisibilityState;
import com.solnedex.jalvirix.modules.home.views.account.screens.setting.SettingsScreenKt;
import com.solnedex.jalvirix.modules.home.views.account.screens.suggestion.SuggestionComponentsKt;
import com.solnedex.jalvirix.modules.home.views.post.components.PostComponents;
import com.solnedex.jalvirix.modules.home.views.post.components.PostDetailKt;
import com.solnedex.jalvirix.modules.home.views.post.states.PostDetailState;

import java.io.Serializable;
import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Shared composable lambda for several call sites; the variant selects which composable is re-invoked.
public final class ComposableRenderer implements Function2 {
    /**
     * Selects the branch in invoke: 0 to 15 each name one target, and any other value takes the
     * default branch that calls PostDetailKt.PostDetail.
     */
    public final int variant;
    /**
     * Variants 1, 2, 6 to 9, 11, 15 and the default pass number | 1 to b_2.r; variants 3 to 5 and
     * 12 to 14 pass it as a separate leading argument; variant 0 passes it last unchanged; variant
     * 10 ORs 1 after b_2.r. For number 6, most variants hand 7 to b_2.r.
     */
    public final int number;
    /**
     * Cast in invoke to the type the variant needs, such as Route, Modifier or Post; a non-null
     * object of another type throws ClassCastException.
     */
    public final Object first;
    /**
     * Holds the callback, content or state that goes with first; variants 1, 3, 4, 5 and 10
     * forward it uncast, leaving any type check to the callee.
     */
    public final Object second;

    /**
     * Accepts a Serializable first and any Kotlin Function second, which fits a String label with
     * its lambda, as variants 13 and 14 use.
     */
    public ComposableRenderer(int number, Serializable first, Function second, int changed, int variant) {
        this.variant = variant;
        this.number = number;
        this.first = first;
        this.second = second;
    }

    /**
     * General form: any two objects, with number stored exactly as given.
     */
    public ComposableRenderer(Object obj, Object obj2, int number, int variant) {
        this.variant = variant;
        this.first = obj;
        this.second = obj2;
        this.number = number;
    }

    /**
     * obj must be the Composer and obj2 a non-null Integer; every branch casts and unboxes obj2,
     * then discards the value.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Route route = (Route) this.first;
                Function0 function0 = (Function0) this.second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The flags slot gets b_2.r(1), and number fills the extra trailing parameter; the
                // Route constructor stores its defaults argument there.
                TransportReportPanel.ReportSection(route, function0, composer, b_2.r(1), this.number);
                return Unit.INSTANCE;
            case 1:
                f0_2 animation = (f0_2) this.first;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                animation.a(this.second, composer2, b_2.r(this.number | 1));
                return Unit.INSTANCE;
            case 2:
                Modifier modifier = (Modifier) this.first;
                Function1 function1 = (Function1) this.second;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                androidx.compose.foundation.h_2.a(modifier, function1, composer3, b_2.r(this.number | 1));
                return Unit.INSTANCE;
            case 3:
                androidx.compose.foundation.lazy.k_2 listItemProvider = (androidx.compose.foundation.lazy.k_2) this.first;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Variants 3 to 5 share one call shape: number comes first as a plain argument,
                // and the flags are b_2.r(1), independent of number.
                listItemProvider.h(this.number, this.second, composer4, b_2.r(1));
                return Unit.INSTANCE;
            case 4:
                androidx.compose.foundation.lazy.grid.h_2 gridItemProvider = (androidx.compose.foundation.lazy.grid.h_2) this.first;
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                gridItemProvider.h(this.number, this.second, composer5, b_2.r(1));
                return Unit.INSTANCE;
            case 5:
                t_2 pagerItemProvider = (t_2) this.first;
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                pagerItemProvider.h(this.number, this.second, composer6, b_2.r(1));
                return Unit.INSTANCE;
            case 6:
                androidx.compose.ui.text.f_2 text = (androidx.compose.ui.text.f_2) this.first;
                List list = (List) this.second;
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                androidx.compose.foundation.text.h_2.a(text, list, composer7, b_2.r(this.number | 1));
                return Unit.INSTANCE;
            case 7:
                V_2 selection = (V_2) this.first;
                a_2 composableLambda = (a_2) this.second;
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                androidx.compose.foundation.text.r_2.h(selection, composableLambda, composer8, b_2.r(this.number | 1));
                return Unit.INSTANCE;
            case 8:
                y_2 provided = (y_2) this.first;
                Function2 function2 = (Function2) this.second;
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                b_2.a(provided, function2, composer9, b_2.r(this.number | 1));
                return Unit.INSTANCE;
            case 9:
                y_2[] providedValues = (y_2[]) this.first;
                Function2 function22 = (Function2) this.second;
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                b_2.b(providedValues, function22, composer10, b_2.r(this.number | 1));
                return Unit.INSTANCE;
            case 10:
                a_2 composableLambda2 = (a_2) this.first;
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Unlike the other branches, 1 is ORed after b_2.r rather than before, so bit 0 is
                // set on whatever b_2.r returns; with number 6 the call gets b_2.r(6) | 1.
                composableLambda2.b(this.second, composer11, b_2.r(this.number) | 1);
                return Unit.INSTANCE;
            case 11:
                BottomSheetVisibilityState bottomSheetVisibilityState = (BottomSheetVisibilityState) this.first;
                a_2 composableLambda3 = (a_2) this.second;
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).intValue();
                AppComposablesKt.AnimatedContentWrapper(bottomSheetVisibilityState, composableLambda3, composer12, b_2.r(this.number | 1));
                return Unit.INSTANCE;
            case 12:
                Line line = (Line) this.first;
                Function0 function02 = (Function0) this.second;
                Composer composer13 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Variants 12 to 14 put number first and give b_2.r a constant instead: 1 here,
                // 433 for IconSetting and 49 for categoryButton.
                RoadAcknowledgementCardView.RoadAcknowledgementCard(this.number, line, function02, composer13, b_2.r(1));
                return Unit.INSTANCE;
            case 13:
                String str = (String) this.first;
                Function2 content = (Function2) this.second;
                Composer composer14 = (Composer) obj;
                ((Integer) obj2).intValue();
                SettingsScreenKt.IconSetting(this.number, str, content, composer14, b_2.r(433));
                return Unit.INSTANCE;
            case 14:
                String str2 = (String) this.first;
                Function0 function03 = (Function0) this.second;
                Composer composer15 = (Composer) obj;
                ((Integer) obj2).intValue();
                SuggestionComponentsKt.categoryButton(this.number, str2, function03, composer15, b_2.r(49));
                return Unit.INSTANCE;
            case 15:
                Post post = (Post) this.first;
                PostDetailState postDetailState = (PostDetailState) this.second;
                Composer composer16 = (Composer) obj;
                ((Integer) obj2).intValue();
                PostComponents.PostActions(post, postDetailState, composer16, b_2.r(this.number | 1));
                return Unit.INSTANCE;
            // Any variant below 0 or above 15 lands here and expects a File and a PostDetailState.
            default:
                File file = (File) this.first;
                PostDetailState postDetailState2 = (PostDetailState) this.second;
                Composer composer17 = (Composer) obj;
                ((Integer) obj2).intValue();
                PostDetailKt.PostDetail(file, postDetailState2, composer17, b_2.r(this.number | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Used by the item-provider variants: provider becomes first, obj2 second, and number is kept
     * on its own.
     */
    public ComposableRenderer(LazyLayoutItemProvider provider, int number, Object obj2, int changed, int variant) {
        this.variant = variant;
        this.first = provider;
        this.number = number;
        this.second = obj2;
    }

    /**
     * Always builds variant 0; defaults is stored in number and becomes ReportSection's final
     * argument.
     */
    public ComposableRenderer(Route route, Function0 function0, int changed, int defaults) {
        this.variant = 0;
        this.first = route;
        this.second = function0;
        this.number = defaults;
    }
}
