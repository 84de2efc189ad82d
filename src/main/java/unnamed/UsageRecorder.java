package unnamed;

import java.util.List;

/**
 * Where the app records how it is used: labels, option flags, the rough location, counted items,
 * dismissed addresses and sessions. UsageTracker keeps them in the usage record it saves.
 */
public interface UsageRecorder {
    /** Sends what was recorded so far. */
    void flushMetrics();

    /** Records the string once (repeats do not add to it). */
    void recordOnce(String s);

    /** Clears the recorded location. */
    void resetIdentity();

    /** Records a session of the given length; the flag tells whether it ended normally. */
    void recordSession(long length, boolean flag);

    /** Records the counters of the items of one type (1, 2 or 3). */
    void storeItems(List<ItemCounters> items, int type);

    void setPrimaryLabel(String label);

    void setSecondaryLabel(String label);

    /** Appends an entry with the value. */
    void addEntry(int value);

    void setOptionZero(boolean enabled);

    void setOptionA(boolean enabled);

    void setOptionFive(boolean enabled);

    void setOptionSix(boolean enabled);

    void setOptionEight(boolean enabled);

    void setOptionNine(boolean enabled);

    /** Records the location, rounded down to one decimal place. */
    void setLocation(double latitude, double longitude);

    /** Records that the address was dismissed. */
    void recordDismissal(String url);
}
