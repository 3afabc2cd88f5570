/*
 * Turns a sheet state and a coroutine scope into a no-argument callback that starts one coroutine
 * per call. Branch 0 hides a ModalBottomSheetState through hideSheetFromLayout and branch 1
 * through hideSheetFromContent. Every other branch collapses a HomeStateHolder's bottom sheet.
 * invoke returns as soon as the coroutine is launched, so the sheet change completes after the
 * callback returns, and two calls start two coroutines.
 */
package com.solnedex.jalvirix.core.tools;

import androidx.compose.material.ModalBottomSheetState;

import com.solnedex.jalvirix.modules.home.states.HomeStateHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class CoroutineLaunchAction implements Function0 {

	public final CoroutineScope scope;
	public final Object state;

	public final int branch;

	/**
	 * state is untyped: branches 0 and 1 need a ModalBottomSheetState, any other branch a HomeStateHolder. A wrong
	 * type only fails when invoke runs.
	 */
	public CoroutineLaunchAction(CoroutineScope scope, Object state, int branch) {
		this.branch = branch;
		this.scope = scope;
		this.state = state;
	}

	@Override
	public final Object invoke() {
		Object obj;
		switch (branch) {
			case 0: {
				obj = this.state;
				ModalBottomSheetState sheetState = (ModalBottomSheetState) obj;
				// An empty context and default start mean the coroutine runs in the scope's own
				// context and is scheduled right away; if the scope is already cancelled, the body
				// never starts.
				BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> CustomModalBottomSheetLayoutHide1Kt.hideSheetFromLayout(sheetState, (Continuation) c));
				return Unit.INSTANCE;
			}
			case 1: {
				obj = this.state;
				ModalBottomSheetState sheetState = (ModalBottomSheetState) obj;
				BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> CustomModalBottomSheetLayoutHide2Kt.hideSheetFromContent(sheetState, (Continuation) c));
				return Unit.INSTANCE;
			}
			default: {
				obj = this.state;
				HomeStateHolder state = (HomeStateHolder) obj;
				BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> CustomBottomSheetScaffoldCollapseKt.collapseBottomSheet(state, (Continuation) c));
				return Unit.INSTANCE;
			}
		}
	}
}
