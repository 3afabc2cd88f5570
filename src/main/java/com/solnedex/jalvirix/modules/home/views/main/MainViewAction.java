/*
 * Zero-argument action whose meaning depends on the action number; its two untyped fields are cast
 * differently in each branch. Action 0 collapses a bottom sheet in a coroutine, and any other
 * number shows a journey in the visibility panel.
 */
package com.solnedex.jalvirix.modules.home.views.main;

import androidx.compose.animation.core.MutableTransitionState;

import com.solnedex.jalvirix.core.models.Journey;
import com.solnedex.jalvirix.modules.home.states.BottomSheetController;
import com.solnedex.jalvirix.modules.home.states.BottomSheetVisibilityState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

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
				// In this branch source must be a CoroutineScope and payload a
				// BottomSheetController, or the casts throw ClassCastException.
				CoroutineScope scope = (CoroutineScope) this.source;
				BottomSheetController sheet = (BottomSheetController) this.payload;
				BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> CollapseBottomSheetKt.collapseBottomSheet(sheet, (Continuation) c));
				return Unit.INSTANCE;

			default:

				BottomSheetVisibilityState state = (BottomSheetVisibilityState) this.source;
				Journey selected = (Journey) this.payload;
				// The journey is stored before the visible target is set to true, so it is already
				// pending when the panel starts to show.
				state.getPendingValue().setValue(selected);
				MutableTransitionState f_2 = state.getVisibleState();
				Boolean value = true;
				f_2.setTargetState(value);

				return Unit.INSTANCE;
		}
	}
}
