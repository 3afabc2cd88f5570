package com.solnedex.jalvirix.modules.home.modals.route_suggestion;

/**
 * Holds the composable lambda singleton of the route suggestion modal.
 */
public abstract class RouteSuggestionComposables {

    /** The modal's content lambda, wrapping {@link SendButtonContent}. */
    public static final androidx.compose.runtime.internal.ComposableLambda routeSuggestionContent =
            androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
                    -1112800373,
                    false,
                    SendButtonContent.INSTANCE);

}
