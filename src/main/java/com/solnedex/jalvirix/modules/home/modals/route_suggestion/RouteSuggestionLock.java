package com.solnedex.jalvirix.modules.home.modals.route_suggestion;

/**
 * Session marker held by {@link RouteSuggestionViewModel}.
 */
public final class RouteSuggestionLock {

    /**
     * Carries no fields, so two locks differ only by identity.
     */
    public RouteSuggestionLock() {
    }
}
