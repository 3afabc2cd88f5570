package com.solnedex.jalvirix.core.tools;

import androidx.compose.material.Z0_2;

import com.solnedex.jalvirix.modules.home.states.HomeStateHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

/**
 * A click-style action that starts a coroutine in scope; branch decides which suspend block runs
 * and what state must be.
 */
public final class CoroutineLaunchAction implements Function0 {

	public final CoroutineScope scope;
	public final Object state;

	public final int branch;

	/**
	 * state is untyped: branches 0 and 1 need a Z0_2, any other branch a HomeStateHolder. A wrong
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
		// Each call builds a new action object and returns Unit right after launching, without
		// waiting for the coroutine.
		switch (branch) {
			case 0: {
				obj = this.state;
				Z0_2 sheetState = (Z0_2) obj;
				CustomModalBottomSheetLayoutKt$CustomModalBottomSheetLayout$1$1$1 action = new CustomModalBottomSheetLayoutKt$CustomModalBottomSheetLayout$1$1$1(sheetState, null);
				kotlinx.coroutines.C.t(this.scope, null, null, action, 3);
				return Unit.a;
			}
			case 1: {
				obj = this.state;
				Z0_2 sheetState = (Z0_2) obj;
				CustomModalBottomSheetLayoutKt$CustomModalBottomSheetLayout$2$1$1$1 action = new CustomModalBottomSheetLayoutKt$CustomModalBottomSheetLayout$2$1$1$1(sheetState, null);
				kotlinx.coroutines.C.t(this.scope, null, null, action, 3);
				return Unit.a;
			}
			default: {
				obj = this.state;
				HomeStateHolder state = (HomeStateHolder) obj;
				CustomBottomSheetScaffoldKt$CustomBottomSheetScaffold$1$1$1 action = new CustomBottomSheetScaffoldKt$CustomBottomSheetScaffold$1$1$1(state, null);
				kotlinx.coroutines.C.t(this.scope, null, null, action, 3);
				return Unit.a;
			}
		}
	}
}
