/*
 * Shared EventHandler singleton that declares no members of its own.
 */
package app.events;

import com.google.firebase.events.EventHandler;

public final class DefaultEventHandler implements EventHandler {
    public static final DefaultEventHandler INSTANCE = new DefaultEventHandler();
}
