package com.solnedex.jalvirix.modules.home.modals.transport_report;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

import com.solnedex.jalvirix.modules.home.controller.TransportReportController;

import options.SelectableOption;

/**
 * Click action of the transport report flow. Kinds 0 and 1 pass the option's value to a callback;
 * any other kind launches the container's coroutine with the controller.
 */
public final class TransportReportAction implements Function0 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public TransportReportAction(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 behave identically; any other kind, for example 2 or -1, takes the default
        // branch.
        switch (this.kind) {
            case 0: {
                // target must be a Function1 and argument a SelectableOption, or the casts throw
                // ClassCastException.
                Function1 function = (Function1) this.target;
                function.invoke(((SelectableOption) this.argument).getId());
                break;
            }
            case 1: {
                Function1 function = (Function1) this.target;
                function.invoke(((SelectableOption) this.argument).getId());
                break;
            }
            default: {
                // In this branch target must be a CoroutineScope and argument a
                // TransportReportController.
                CoroutineScope scope = (CoroutineScope) this.target;
                TransportReportController controller = (TransportReportController) this.argument;
                BuildersKt.launch(
                        scope,
                        EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT,
                        (s, c) -> RefreshTransportReportKt.refreshTransportReport(controller, (Continuation) c));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
