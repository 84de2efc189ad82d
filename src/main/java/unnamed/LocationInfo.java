package unnamed;

import java.util.Objects;

/** The local news location: its id and the city key the city list is looked up by (null if none). */
public final class LocationInfo {
    public final String id;
    public final CityKey cityKey;

    public LocationInfo(String id, CityKey cityKey) {
        this.id = id;
        this.cityKey = cityKey;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof LocationInfo)) {
            return false;
        }
        LocationInfo other = (LocationInfo) obj;
        return Objects.equals(id, other.id) && Objects.equals(cityKey, other.cityKey);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(id, cityKey);
    }
}
