/*
 * Two-argument function that calls MainView with every argument captured at construction, so a
 * caller only has to supply a Composer. The flags come from the captured changed field, not from
 * the second argument. There is no skip check, so each invocation runs MainView.
 */
package com.solnedex.jalvirix.modules.home.views.main;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import actions.SheetActions;

import com.solnedex.jalvirix.core.tools.dialog.states.RequestDialogState;
import com.solnedex.jalvirix.modules.home.states.BottomSheetVisibilityState;
import com.solnedex.jalvirix.modules.home.states.HomeStateHolder;
import com.solnedex.jalvirix.modules.home.states.JourneyState;
import com.solnedex.jalvirix.modules.home.states.SiteState;
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.map.states.JourneyMapState;
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.states.MainState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MainViewContent implements Function2 {
    public final Modifier modifier;
    public final MainState explorerState;
    public final RequestDialogState dialogState;
    public final JourneyState homeState;
    public final SiteState sessionState;
    public final BottomSheetVisibilityState panelState;
    public final SheetActions cameraState;
    public final JourneyMapState mapState;
    public final HomeStateHolder mainViewState;
    public final Function0 onClose;
    public final Function1 onSelect;
    public final Function1 onAction;
    public final Function1 onMarkerClick;
    public final Function1 onDismiss;
    public final Function1 onSearch;
    /**
     * Flags value for MainView captured when this object is built; invoke adjusts it before each
     * call.
     */
    public final int changed;

    public MainViewContent(
            Modifier modifier,
            MainState explorerState,
            RequestDialogState dialogState,
            JourneyState homeState,
            SiteState sessionState,
            BottomSheetVisibilityState panelState,
            SheetActions cameraState,
            JourneyMapState mapState,
            HomeStateHolder mainViewState,
            Function0 onClose,
            Function1 onSelect,
            Function1 onAction,
            Function1 onMarkerClick,
            Function1 onDismiss,
            Function1 onSearch,
            int changed
    ) {
        // The constructor only stores references; nothing is copied or checked for null.
        this.modifier = modifier;
        this.explorerState = explorerState;
        this.dialogState = dialogState;
        this.homeState = homeState;
        this.sessionState = sessionState;
        this.panelState = panelState;
        this.cameraState = cameraState;
        this.mapState = mapState;
        this.mainViewState = mainViewState;
        this.onClose = onClose;
        this.onSelect = onSelect;
        this.onAction = onAction;
        this.onMarkerClick = onMarkerClick;
        this.onDismiss = onDismiss;
        this.onSearch = onSearch;
        this.changed = changed;
    }

    /**
     * Expects a Composer as the first argument; the cast throws for anything else.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();

        // Bit 0 is ORed into the captured flags before updateChangedFlags processes them. For
        // example, a captured 0 becomes 1 and a captured 4 becomes 5 before that call.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Modifier modifier = this.modifier;
        MainState state = this.explorerState;
        RequestDialogState dialogState = this.dialogState;
        JourneyState homeState = this.homeState;
        SiteState sessionState = this.sessionState;
        BottomSheetVisibilityState panelState = this.panelState;
        SheetActions cameraState = this.cameraState;
        JourneyMapState mapState = this.mapState;
        HomeStateHolder mainViewState = this.mainViewState;
        // Argument order must match MainView's parameter list exactly, because same-typed
        // callbacks such as the five Function1 values would swap silently if reordered. The final
        // 0 is a second flags value passed as a constant.
        MainViewKt.MainView(
                modifier,
                state,
                dialogState,
                homeState,
                sessionState,
                panelState,
                cameraState,
                mapState,
                mainViewState,
                this.onClose,
                this.onSelect,
                this.onAction,
                this.onMarkerClick,
                this.onDismiss,
                this.onSearch,
                composer,
                changed, 0
        );

        return Unit.INSTANCE;
    }
}
