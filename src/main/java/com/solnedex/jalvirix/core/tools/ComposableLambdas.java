package com.solnedex.jalvirix.core.tools;

/**
 * The wrapper is created once at class initialization around the shared idleSlot1 instance.
 */
public abstract class ComposableLambdas {
    public static final androidx.compose.runtime.internal.a_2 composable;
    static {
        EmptyContentLambda idleSlot1 = EmptyContentLambda.idleSlot1;
        composable = new androidx.compose.runtime.internal.a_2(-1660901841, idleSlot1, false);
    }
}
