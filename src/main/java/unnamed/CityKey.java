package unnamed;

import java.util.Objects;

/** Where the device is, as the local news keys it: a primary and a secondary place key. */
public final class CityKey {
    public final String primaryKey;
    public final String secondaryKey;

    public CityKey(String primaryKey, String secondaryKey) {
        this.primaryKey = primaryKey;
        this.secondaryKey = secondaryKey;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof CityKey)) {
            return false;
        }
        CityKey other = (CityKey) obj;
        return Objects.equals(primaryKey, other.primaryKey) && Objects.equals(secondaryKey, other.secondaryKey);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(primaryKey, secondaryKey);
    }
}
