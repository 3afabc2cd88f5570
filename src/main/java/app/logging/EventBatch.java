/*
 * Holds one batch of logging data: a TimeWindow, a raw List of events, GlobalMetrics and a String
 * token. The constructor sets all four final fields once, and callers read them directly.
 */
package app.logging;

import com.google.android.datatransport.runtime.firebase.transport.GlobalMetrics;
import com.google.android.datatransport.runtime.firebase.transport.TimeWindow;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EventBatch {
    public static final int DEFAULT_CODE = 0;
    public final TimeWindow origin;
    public final List events;
    public final GlobalMetrics config;
    public final String token;

    static {
        Collections.unmodifiableList(new ArrayList<>());
    }

    public EventBatch(TimeWindow origin, List events, GlobalMetrics config, String token) {
        this.origin = origin;
        // The list is stored as passed in, so later changes the caller makes to it show through
        // events.
        this.events = events;
        this.config = config;
        this.token = token;
    }
}
