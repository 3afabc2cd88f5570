/*
 * Floating-button click handler. If the list holds exactly one entry, it launches
 * SendFirstSiteInviteLambda with the state and that list in the given coroutine scope. For any
 * other size, including an empty list, it calls clickListener with true instead.
 */
package com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.states.MainState;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

public final class FloatingButtonClickAction implements Function0 {
    public final CoroutineScope scope;

    public final MainState state;

    public final Function1 clickListener;

    public final List change;

    public FloatingButtonClickAction(List change, CoroutineScope scope, Function1 clickListener, MainState state) {
        this.change = change;
        this.scope = scope;
        this.clickListener = clickListener;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // The size is checked at click time, so a list that changes after construction affects
        // which branch runs.
        List list = this.change;
        // A single entry is handled directly; otherwise the listener is notified
        if (list.size() == 1) {
            SendFirstSiteInviteLambda block = new SendFirstSiteInviteLambda(this.state, list);

            // launch returns at once and invoke does not wait. The coroutine's scope argument is
            // ignored, and the work is cancelled along with this scope.
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> block.invoke((Continuation) c));
        } else {
            Boolean b = Boolean.TRUE;
            this.clickListener.invoke(b);
        }
        return Unit.INSTANCE;
    }
}
