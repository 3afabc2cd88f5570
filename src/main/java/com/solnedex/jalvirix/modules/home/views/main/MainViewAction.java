package com.solnedex.jalvirix.modules.home.views.main;

import androidx.compose.animation.core.F_2;

import com.solnedex.jalvirix.core.models.Journey;
import com.solnedex.jalvirix.modules.home.states.BottomSheetController;
import com.solnedex.jalvirix.modules.home.states.BottomSheetVisibilityState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.C;
import kotlinx.coroutines.CoroutineScope;

/**
 * Action selects how source and payload are cast, so a wrong pairing throws ClassCastException
 * when invoked.
 */
public final class MainViewAction implements Function0 {
	public final int action;
	public final Object source;
	public final Object payload;

	public MainViewAction(int i, Object source, Object payload) {
		this.action = i;
		this.source = source;
		this.payload = payload;
	}

	@Override
	public Object invoke() {

		switch (this.action) {
			case 0:
				CoroutineScope scope = (CoroutineScope) this.source;
				BottomSheetController sheet = (BottomSheetController) this.payload;
				// Action 0 expects a CoroutineScope in source and a BottomSheetController in
				// payload.
				C.t(scope, null, null, new MainViewKt$MainView$10$1$1$2$1$1(sheet, null), 3);
				return Unit.a;

			default:

				// Any other action expects a BottomSheetVisibilityState and a Journey; a null
				// journey is stored as is.
				BottomSheetVisibilityState state = (BottomSheetVisibilityState) this.source;
				Journey selected = (Journey) this.payload;
				// The journey is written before the visible flag, so code reacting to the flag
				// already finds it.
				state.pendingValue.setValue(selected);
				F_2 f_2 = state.visibleState;
				Boolean value = true;
				f_2.c.setValue(value);

				return Unit.a;
		}
	}
}
