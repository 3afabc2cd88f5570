package com.solnedex.jalvirix.modules.home.modals.route_suggestion;

/**
 * Holds the composable lambda singleton of the route suggestion modal.
 */
public abstract class RouteSuggestionComposables {

    /** The modal's content lambda, wrapping {@link SendButtonContent}. */
    public static final androidx.compose.runtime.internal.a_2 routeSuggestionContent =
            new androidx.compose.runtime.internal.a_2(
                    -1112800373,
                    SendButtonContent.INSTANCE,
                    false);

}
