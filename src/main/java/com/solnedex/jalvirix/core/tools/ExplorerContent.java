/*
 * Stores the arguments of either a pull-refresh lazy list or a journey map and builds it when
 * invoked. The constructor taking a LazyListState sets variant 0, and the one taking a
 * JourneyMapState sets 1. The four Object fields hold different types per variant and are cast
 * back in the matching branch. The incoming flags are only null-checked. Each branch passes a
 * fixed value through updateChangedFlags instead, so the drawn call gets the same flags every
 * time.
 */
package com.solnedex.jalvirix.core.tools;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.solnedex.jalvirix.core.models.Post;
import com.solnedex.jalvirix.core.models.Road;
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.map.states.JourneyMapState;
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.map.ui.MapComposablesKt;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ExplorerContent implements Function2 {
    // 0 draws the pull-refresh list, 1 draws the journey map
    public final int variant;
    /**
     * Passed as the third argument to PullRefreshLazyList and the fourth to JourneyMap.
     */
    public final boolean enabled;
    public final List items;
    public final Function0 onClick;
    /**
     * Holds the LazyListState in variant 0 and the Map given to JourneyMap in variant 1.
     */
    public final Object route;
    /**
     * Holds the Function1 for shown items in variant 0 and the Post in variant 1.
     */
    public final Object startPoint;
    /**
     * Holds the item content in variant 0 and the Road in variant 1.
     */
    public final Object endPoint;
    /**
     * Holds the Modifier in variant 0 and the JourneyMapState in variant 1.
     */
    public final Object state;

    public ExplorerContent(Modifier modifier, androidx.compose.foundation.lazy.LazyListState listState, boolean enabled, List items,
            Function0 onClick, Function1 onItemShown, androidx.compose.runtime.internal.ComposableLambda itemContent, int i) {
        this.variant = 0;
        this.state = modifier;
        this.route = listState;
        this.enabled = enabled;
        this.items = items;
        this.onClick = onClick;
        this.startPoint = onItemShown;
        this.endPoint = itemContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Modifier modifier = (Modifier) this.state;
                androidx.compose.foundation.lazy.LazyListState listState = (androidx.compose.foundation.lazy.LazyListState) this.route;
                Function1 function1 = (Function1) this.startPoint;
                // The stored ComposableLambda is read back as a Function3 here.
                Function3 itemContent = (Function3) this.endPoint;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // getClass() on the line above throws NullPointerException for null flags. Apart
                // from that check, the incoming value is replaced by this fixed one.
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1572865);
                PullRefreshKt.PullRefreshLazyList(modifier, listState, this.enabled, this.items, this.onClick, function1, itemContent, composer, changed);
                return Unit.INSTANCE;
            default:
                JourneyMapState journeyMapState = (JourneyMapState) this.state;
                Post post = (Post) this.startPoint;
                Road road = (Road) this.endPoint;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                // route is cast to Map here, and items comes before enabled, unlike in the list
                // branch.
                MapComposablesKt.JourneyMap(journeyMapState, (Map) this.route, this.items, this.enabled, post, road, this.onClick, composer2, changed2);
                return Unit.INSTANCE;
        }
    }

    public ExplorerContent(JourneyMapState journeyMapState, Map map, List items, boolean enabled, Post post, Road road,
            Function0 onClick, int i) {
        this.variant = 1;
        this.state = journeyMapState;
        this.route = map;
        this.items = items;
        this.enabled = enabled;
        this.startPoint = post;
        this.endPoint = road;
        this.onClick = onClick;
    }
}
