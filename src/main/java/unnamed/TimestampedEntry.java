/*
 * Immutable triple pairing a timeline entry with start and end times in milliseconds. Nothing
 * checks that the end is at or after the start.
 */
package unnamed;

public final class TimestampedEntry {
    public final TimelineEntry entry;
    public final long startMillis;
    public final long endMillis;

    public TimestampedEntry(TimelineEntry entry, long startMillis, long endMillis) {
        this.entry = entry;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }
}
