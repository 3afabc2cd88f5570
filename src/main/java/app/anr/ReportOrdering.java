package app.anr;

import com.facebook.internal.instrument.InstrumentData;

import java.util.Comparator;

/**
 * Orders instrument reports by their own ordering (newest first); kind 0 is the only one.
 */
public final class ReportOrdering implements Comparator<Object> {
    public final int kind;

    public ReportOrdering(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return ((InstrumentData) first).compareTo((InstrumentData) second);
    }
}
