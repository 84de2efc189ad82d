package unnamed;

/** A kind of data sync can carry, by its numeric id and its settings key. Equal in both. */
public final class SyncDataType {
    public final int id;
    public final String key;
    /** The caption a sync type toggle shows when it has no label resource: the settings key. */
    public final String displayName;

    public SyncDataType(int id, String key) {
        this.id = id;
        this.key = key;
        this.displayName = key;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SyncDataType)) {
            return false;
        }
        SyncDataType other = (SyncDataType) o;
        return other.id == id && other.key.equals(key);
    }

    @Override
    public int hashCode() {
        return 31 * id + key.hashCode();
    }

    @Override
    public String toString() {
        return key;
    }
}
