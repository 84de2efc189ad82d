package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A city the local news can be set to. type tells where it came from: 1 found by the device's
 * address, 2 a top city, 3 picked from a search.
 */
public final class CityEntry {
    public final String id;
    public final int type;
    public final String name;
    /** The state (in the US) or the region the city lies in; "" where unknown. */
    public final String region;
    public final String countryCode;

    public CityEntry(String id, int type, String name, String region, String countryCode) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.region = region != null ? region : "";
        this.countryCode = countryCode != null ? countryCode : "";
    }

    /** The cities of a server list; entries without an id or name are left out. */
    public static List<CityEntry> fromJsonArray(JSONArray array, boolean usRegion) {
        List<CityEntry> result = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            JSONObject city = array.optJSONObject(i);
            if (city == null) {
                continue;
            }
            String id = city.optString("city_id", "");
            String name = city.optString("city_name", "");
            if (id.isEmpty() || name.isEmpty()) {
                continue;
            }
            String region = city.optString(usRegion ? "state" : "region", "");
            result.add(new CityEntry(id, 0, name, region, city.optString("country_code", "")));
        }
        return result;
    }

    /** The same city with another origin. */
    public final CityEntry withType(int newType) {
        return new CityEntry(id, newType, name, region, countryCode);
    }

    /** Cities are the same city by id, wherever they came from. */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CityEntry)) {
            return false;
        }
        return id.equals(((CityEntry) obj).id);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(id);
    }

    @Override
    public final String toString() {
        return region.isEmpty() ? name : name + ", " + region;
    }
}
