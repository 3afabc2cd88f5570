/*
 * Passes a fixed value, chosen by kind, into one one-argument callback. Kinds 0 and 3 send a
 * provider name string, kind 1 sends Boolean true, and kind 2 or any other value sends Boolean
 * false.
 */
package com.solnedex.jalvirix.modules.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SocialLoginAction implements Function0<Unit> {

    public final int kind;
    /**
     * Raw Function1 because it receives both strings and booleans, so the receiver must accept
     * either.
     */
    public final Function1 callback;

    public SocialLoginAction(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 0:
                callback.invoke("google");
                return Unit.INSTANCE;
            case 1:
                callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                callback.invoke("facebook");
                return Unit.INSTANCE;
            default:
                callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
