package unnamed;

/**
 * One usage change to save (UsageTracker builds a fresh one per change and hands it to
 * scheduleSave): a DataRecord whose numbered fields hold only that change (maps at 11-16).
 * Its flag, label and location sub-records (getFlags/getLabels/getLocation, asked with the
 * tracker's ObjectIds store) are kept in the record itself, each made on first ask, so a record
 * carries only the sub-record its change wrote. Which wire field numbers they take is told by no
 * code, so they are held as members, not in numbered fields.
 */
public class UsageRecord extends DataRecord {
    public LocationRecord location;
    public Labels labels;
    public Flags flags;

    /** The record's rough location (slot 0 latitude, slot 1 longitude), made on first ask. */
    public final LocationRecord getLocation(ObjectIds ids) {
        if (location == null) {
            location = new LocationRecord();
        }
        return location;
    }

    /** The record's text labels (slot 1 primary, slot 2 secondary), made on first ask. */
    public final Labels getLabels(ObjectIds ids) {
        if (labels == null) {
            labels = new Labels();
        }
        return labels;
    }

    /** The record's option switches (one boolean per option index), made on first ask. */
    public final Flags getFlags(ObjectIds ids) {
        if (flags == null) {
            flags = new Flags();
        }
        return flags;
    }

    /** Text labels of a usage record. */
    public static class Labels extends DataRecord {
        public final void setString(int index, String value) {
            set(index, 1, value);
        }
    }

    /** Option switches of a usage record, each a boolean set with its wire kind. */
    public static class Flags extends DataRecord {
        public final void setBoolean(int index, int kind, boolean value) {
            set(index, kind, value);
        }
    }
}
