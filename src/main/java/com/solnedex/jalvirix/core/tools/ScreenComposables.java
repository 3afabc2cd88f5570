package com.solnedex.jalvirix.core.tools;

/**
 * The wrapper is created once at class initialization around the shared idleSlot0 instance.
 */
public abstract class ScreenComposables {
    public static final androidx.compose.runtime.internal.a_2 composable;
    static {
        EmptyContentLambda idleSlot0 = EmptyContentLambda.idleSlot0;
        composable = new androidx.compose.runtime.internal.a_2(-954876017, idleSlot0, false);
    }
}
