package com.solnedex.jalvirix;

/**
 * Holds lambda1, a shared composable wrapping DEFAULT_CONTENT, created once at class load.
 */
public abstract class ComposableSingletons {
    public static final androidx.compose.runtime.internal.a_2 lambda1;

    static {
        ColumnContentLambda columnContentLambda = ColumnContentLambda.EMPTY_CONTENT;
        new androidx.compose.runtime.internal.a_2(-38690950, columnContentLambda, false);
        lambda1 = new androidx.compose.runtime.internal.a_2(27017654, ColumnContentLambda.DEFAULT_CONTENT, false);
    }
}
