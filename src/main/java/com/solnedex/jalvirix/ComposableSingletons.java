/*
 * Builds shared composable lambda instances once, when the class loads. Only the instance wrapping
 * the default column content is kept, in lambda1, so every caller uses that one object.
 */
package com.solnedex.jalvirix;

public abstract class ComposableSingletons {
    public static final androidx.compose.runtime.internal.ComposableLambda lambda1;

    static {
        ColumnContentLambda columnContentLambda = ColumnContentLambda.EMPTY_CONTENT;
        androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-38690950, false, columnContentLambda);
        // The fixed key identifies this lambda to the composer; false is passed as its tracking
        // flag.
        lambda1 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(27017654, false, ColumnContentLambda.DEFAULT_CONTENT);
    }
}
