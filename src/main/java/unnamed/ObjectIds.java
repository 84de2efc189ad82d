package unnamed;

/**
 * The usage tracker's record source (UsageTracker.dataStore): every usage change starts from a
 * fresh, empty UsageRecord that holds only that change.
 */
public final class ObjectIds {
    public ObjectIds() {
    }

    /** A fresh, empty usage record. */
    public static UsageRecord newRecord() {
        return new UsageRecord();
    }
}
