/*
 * Mutable holder of one int count with value equality. equals and hashCode use count alone, so two
 * counters with the same count match, and toString gives for example DeltaCounter(count=5).
 */
package app.metrics;

public final class DeltaCounter {
    public int count;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof DeltaCounter)) {
            return false;
        }

        DeltaCounter that = (DeltaCounter) other;
        return this.count == that.count;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.count);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("DeltaCounter(count=");
        builder.append(this.count);
        builder.append(')');
        return builder.toString();
    }
}
