/*
 * Holds one shared instance of each request class, created when this class is first loaded and
 * reused by every caller.
 */
package com.solnedex.jalvirix.core.api.request;

public abstract class RequestHolders {
    public static final AuthRequest authRequests = new AuthRequest();
    public static final CategoryRequest socialRequests = new CategoryRequest();
    public static final SubscriptionRequest setupRequests = new SubscriptionRequest();
    public static final SuggestionRequest mediaRequests = new SuggestionRequest();
}
