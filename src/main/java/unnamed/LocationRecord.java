package unnamed;

/**
 * The rough location inside a usage record (UsageTracker.setLocation/resetIdentity): slot 0 the
 * latitude, slot 1 the longitude, each as text rounded down to one decimal place.
 */
public class LocationRecord extends DataRecord {
    /** Sets a text slot (kind 1, as the record's other fields). */
    public final void setString(int index, String value) {
        set(index, 1, value);
    }
}
