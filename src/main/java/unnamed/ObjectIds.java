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

    /** The object's identity hash in hex, as debug strings name an instance (JobNode's "Name@id"). */
    public static String idOf(Object obj) {
        return Integer.toHexString(System.identityHashCode(obj));
    }

    /** Same as idOf: the hex identity address that follows "@" in a debug string. */
    public static String hexAddress(Object obj) {
        return idOf(obj);
    }
}
