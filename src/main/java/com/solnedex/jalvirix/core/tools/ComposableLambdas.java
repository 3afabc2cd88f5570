/*
 * Exposes one shared ComposableLambda, created once at class load with tracking off, whose block
 * is EmptyContentLambda.idleSlot1, which emits nothing.
 */
package com.solnedex.jalvirix.core.tools;

public abstract class ComposableLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambda composable;
    static {
        EmptyContentLambda idleSlot1 = EmptyContentLambda.idleSlot1;
        composable = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1660901841, false, idleSlot1);
    }
}
