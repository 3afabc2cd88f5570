package com.solnedex.jalvirix.modules.home.modals.route_suggestion;

import androidx.lifecycle.i0_2;

/**
 * ViewModel of the route suggestion modal; holds its session lock.
 */
public final class RouteSuggestionViewModel extends i0_2 {

    /**
     * Each view model gets its own lock, created once at construction.
     */
    public final RouteSuggestionLock lock = new RouteSuggestionLock();

    public RouteSuggestionViewModel() {
    }
}
