/*
 * Pairs a count of dropped events with the LogEventDropped.Reason for the drop. Both fields are
 * final and set only by the constructor.
 */
package app.logging;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

public final class EventDropInfo {
    public final long eventCount;
    public final LogEventDropped.Reason reason;

    static {
        LogEventDropped.Reason defaultReason = LogEventDropped.Reason.REASON_UNKNOWN;
    }

    public EventDropInfo(long eventCount, LogEventDropped.Reason reason) {
        this.eventCount = eventCount;
        this.reason = reason;
    }
}
