package com.solnedex.jalvirix.modules.home.modals.route_suggestion.components;

/**
 * Holds the composable lambda singleton of the route suggestion components.
 */
public abstract class RouteComponentComposables {

    /** Content lambda wrapping {@link UndoButtonContent}. */
    public static final androidx.compose.runtime.internal.ComposableLambda lambdaContent =
            androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
                    -2066066243,
                    false,
                    UndoButtonContent.INSTANCE);
}
