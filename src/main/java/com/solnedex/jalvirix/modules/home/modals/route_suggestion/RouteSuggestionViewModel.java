package com.solnedex.jalvirix.modules.home.modals.route_suggestion;

/**
 * ViewModel of the route suggestion modal; holds its session lock.
 */
public final class RouteSuggestionViewModel extends SuggestionViewModel {

    /**
     * Each view model gets its own lock, created once at construction.
     */
    public final RouteSuggestionLock lock = new RouteSuggestionLock();

    public RouteSuggestionViewModel() {
    }
}
