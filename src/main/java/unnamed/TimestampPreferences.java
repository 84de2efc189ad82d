package unnamed;

/** Keeps the time of the last token fetch (TokenFetcher's timestamp store; CallbackDispatcher kind 14 records it). */
public final class TimestampPreferences implements TokenFetcher.TimestampStore {
    /** The last recorded time in milliseconds; 0 until one is recorded. */
    public long timestamp;

    @Override
    public void setTimestamp(long time) {
        this.timestamp = time;
    }
}
