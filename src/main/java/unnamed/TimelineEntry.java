package unnamed;

/** An entry a TimestampedEntry places between a start and an end time. No caller reads a member of it. */
public final class TimelineEntry {
}
