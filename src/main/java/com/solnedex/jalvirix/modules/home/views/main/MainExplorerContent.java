/*
 * Composable content that draws the explorer screen through ExplorerKt.renderExplorer, passing on
 * most captured fields unchanged. It builds two callbacks of its own. One launches the
 * bottom-sheet expansion; the other stores the journey and shows the visibility panel. Both are
 * cached in the composer and rebuilt only when the values they capture change, so renderExplorer
 * receives stable callback objects across recompositions.
 */
package com.solnedex.jalvirix.modules.home.views.main;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import actions.SheetActions;

import com.solnedex.jalvirix.core.models.Journey;
import com.solnedex.jalvirix.modules.home.states.BottomSheetVisibilityState;
import com.solnedex.jalvirix.modules.home.states.HomeStateHolder;
import com.solnedex.jalvirix.modules.home.states.JourneyState;
import com.solnedex.jalvirix.modules.home.states.SiteState;
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.ExplorerKt;
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.map.states.JourneyMapState;
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.states.MainState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class MainExplorerContent implements Function2 {
	public final Modifier modifier;
	public final MainState explorerState;
	public final JourneyState homeState;
	public final JourneyMapState mapState;
	public final SiteState sessionState;
	public final SheetActions cameraState;
	public final Journey journey;
	/**
	 * Set from the constructor's isResizing argument and passed to renderExplorer in the slot
	 * after journey.
	 */
	public final boolean showRoute;
	public final Function1 onSelect;
	public final Function1 onAction;
	public final Function1 onMarkerClick;
	public final Function1 onDismiss;
	public final Function1 onSearch;
	public final CoroutineScope scope;
	public final HomeStateHolder mainViewState;
	public final Function0 onReset;
	public final BottomSheetVisibilityState panelState;

	public MainExplorerContent(
			Modifier modifier,
			MainState explorerState,
			JourneyState homeState,
			JourneyMapState mapState,
			SiteState sessionState,
			SheetActions cameraState,
			Journey journey,
			boolean isResizing,
			Function1 onSelect,
			Function1 onAction,
			Function1 onMarkerClick,
			Function1 onDismiss,
			Function1 onSearch,
			CoroutineScope scope,
			HomeStateHolder mainViewState,
			Function0 onReset,
			BottomSheetVisibilityState panelState
	) {
		this.modifier = modifier;
		this.explorerState = explorerState;
		this.homeState = homeState;
		this.mapState = mapState;
		this.sessionState = sessionState;
		this.cameraState = cameraState;
		this.journey = journey;
		this.showRoute = isResizing;
		this.onSelect = onSelect;
		this.onAction = onAction;
		this.onMarkerClick = onMarkerClick;
		this.onDismiss = onDismiss;
		this.onSearch = onSearch;
		this.scope = scope;
		this.mainViewState = mainViewState;
		this.onReset = onReset;
		this.panelState = panelState;
	}

	@Override
	public Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		// Skips the body only when the low two flag bits equal 2 and the composer allows skipping;
		// otherwise everything below runs.
		if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
			composer.skipToGroupEnd();
		} else {
			composer.startReplaceGroup(867767658);

			CoroutineScope scope = this.scope;
			// The bitwise | makes both changed checks run on every pass. With || a true first
			// result would skip the second check.
			boolean changed = composer.changed(scope)
					| composer.changed(this.mainViewState);

			HomeStateHolder mainViewState = this.mainViewState;
			Object x4 = composer.rememberedValue();

			Object empty = Composer.Companion.getEmpty();
			// A new BooleanLaunchHandler is built only when the scope or the state holder changed,
			// or when no value is stored yet.
			if (changed || x4 == empty) {
				x4 = new BooleanLaunchHandler(scope, mainViewState);
				composer.updateRememberedValue(x4);
			}
			Function1 function1 = (Function1) x4;

			composer.endReplaceGroup();

			composer.startReplaceGroup(867771677);
			BottomSheetVisibilityState sheet = this.panelState;
			// The panel callback depends on both the sheet state and the journey, so a change in
			// either one rebuilds it.
			boolean m = composer.changed(sheet);
			Journey journey = this.journey;

			boolean z12 = m | composer.changed(journey);
			Object x = composer.rememberedValue();
			if (z12 || x == empty) {
				// Action 1 takes MainViewAction's default branch: it stores this journey as
				// pending and makes the sheet visible.
				x = new MainViewAction(1, sheet, journey);
				composer.updateRememberedValue(x);
			}
			Function0 function0 = (Function0) x;
			composer.endReplaceGroup();

			Modifier modifier = this.modifier;
			MainState explorerState = this.explorerState;
			JourneyState state = this.homeState;
			JourneyMapState mapState = this.mapState;
			SiteState sessionState = this.sessionState;
			SheetActions cameraState = this.cameraState;
			boolean showRoute = this.showRoute;
			Function1 onSelect = this.onSelect;
			Function1 onAction = this.onAction;
			// function1 fills the expand slot and function0 fills the show-journey slot, with
			// onReset between them, so argument order matters here. The trailing 0, 0 are flags
			// values.
			ExplorerKt.renderExplorer(
					modifier,
					explorerState,
					state,
					mapState,
					sessionState,
					cameraState,
					journey,
					showRoute,
					onSelect,
					onAction,
					this.onMarkerClick,
					this.onDismiss,
					this.onSearch,
					function1,
					this.onReset,
					function0,
					composer,
					0, 0
			);
		}
		return Unit.INSTANCE;
	}
}
