/*
 * Forwards a composer flag to a content lambda together with a fixed RoadItem. The Integer is
 * unboxed first, so a null value throws NullPointerException and a non-Integer throws
 * ClassCastException before the content runs. Both kinds make the same call.
 */
package com.solnedex.jalvirix.modules.home.modals.transport_report;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Invokes the wrapped content with the captured road item and the given value. */
public final class ComposableInvoker implements Function1 {
    public final int kind;
    public final Function2 content;
    public final RoadItem argument;

    public ComposableInvoker(Function2 content, RoadItem argument, int kind) {
        this.kind = kind;
        this.content = content;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        Integer changed = (Integer) value;
        // Unboxing here makes a null argument fail before the content is invoked.
        changed.intValue();
        switch (kind) {
            case 0:
                this.content.invoke(this.argument, changed);
                return Unit.INSTANCE;
            default:
                this.content.invoke(this.argument, changed);
                return Unit.INSTANCE;
        }
    }
}
