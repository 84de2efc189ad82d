package unnamed;

/**
 * The outcome of evaluating one audience filter against an event or user property, merged into
 * the app's filter state (EventFilterState.update): whether the filter's presence and value
 * matched, and the event's and the sequence's timestamps (ms). Null fields were not evaluated.
 */
public abstract class FilterResult {
    public Boolean presenceMatch;
    public Boolean valueMatch;
    public Long eventTimestamp;
    public Long sequenceTimestamp;

    /** The index of the filter. */
    public abstract int getFilterIndex();

    /** Whether the sequence's stored times are dropped before the new one is added. */
    public abstract boolean shouldClearValues();

    /** Whether the sequence starts anew (honoured while the dedup flag is on). */
    public abstract boolean shouldResetSequence();
}
