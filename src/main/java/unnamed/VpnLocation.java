package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A place the VPN can connect through. Built-in locations (create: the optimal one and the
 * continents) are free and special: the engine takes them by id. Pro locations (createPro) are a
 * country with its cities as children, each city's id being "<country id>:<city name>".
 */
public final class VpnLocation {
    /** Country code of a pro location, or the lower-case code of a built-in one; null for the optimal one. */
    public final String key;
    public final String countryCode;
    public final String id;
    public final String name;
    /** The location's own icon; 0 where the flag is shown instead. */
    public final int iconRes;
    public final int locationCode;
    /** The country flag; 0 for built-in locations. */
    public final int flagIcon;
    public final int locationType;
    public final VpnLocation parent;
    public final List<VpnLocation> children = new ArrayList<>();
    /** Built-in locations are usable without a subscription. */
    public final boolean free;
    /** Built-in locations are handed to the engine by id rather than requested from the server list. */
    public final boolean special;
    /** The server is picked automatically: the optimal location. */
    public final boolean isOptimal;
    public final boolean automatic;
    /** The built-in location's kind; null for pro locations. */
    public final IntModeValue mode;

    private VpnLocation(String key, String id, String name, int iconRes, int flagIcon, VpnLocation parent,
            boolean free, boolean optimal, IntModeValue mode) {
        this.key = key;
        this.countryCode = key;
        this.id = id;
        this.name = name;
        this.iconRes = iconRes;
        this.locationCode = iconRes;
        this.flagIcon = flagIcon;
        this.locationType = flagIcon;
        this.parent = parent;
        this.free = free;
        this.special = free;
        this.isOptimal = optimal;
        this.automatic = optimal;
        this.mode = mode;
    }

    /** A built-in location; the one with no key is the optimal one. */
    public static VpnLocation create(String key, String id, String name, int iconRes, IntModeValue mode) {
        return new VpnLocation(key, id, name, iconRes, 0, null, true, key == null, mode);
    }

    /** A pro location: a country when parent is null, else one of parent's cities. */
    public static VpnLocation createPro(String countryCode, String id, String name, int iconRes, int flagIcon,
            VpnLocation parent, boolean optimal) {
        return new VpnLocation(countryCode, id, name, iconRes, flagIcon, parent, false, optimal, null);
    }

    public final boolean isTopLevel() {
        return parent == null;
    }

    /** A pro location that is not a city and not the optimal one. */
    public final boolean isCountry() {
        return parent == null && !special && !isOptimal;
    }

    /** A location tied to a country, so it can be matched against a country list. */
    public final boolean isAvailable() {
        return countryCode != null;
    }

    public final List<VpnLocation> getChildren() {
        return children;
    }

    public final List<VpnLocation> getCities() {
        return children;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VpnLocation)) {
            return false;
        }
        VpnLocation location = (VpnLocation) other;
        return id.equals(location.id) && free == location.free;
    }

    @Override
    public final int hashCode() {
        return id.hashCode() * 31 + (free ? 1 : 0);
    }

    @Override
    public final String toString() {
        return id;
    }
}
