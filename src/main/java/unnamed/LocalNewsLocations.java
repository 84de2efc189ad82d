package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The local news locations the user follows, and which of them is selected.
 */
public class LocalNewsLocations {
    public final List<LocationItem> followedLocations = new ArrayList<>();
    /** Index into followedLocations; -1 while none is selected. */
    public int selectedIndex = -1;

    /** A chosen location and the locations it was chosen from (null while nothing is chosen). */
    public static class Selection {
        public LocalNewsLocations owner;
        public LocationItem selectedLocation;
    }

    /** Makes the followed location at index the selected one. */
    public static void select(LocalNewsLocations locations, int index) {
        locations.selectedIndex = index;
    }
}
