package unnamed;

import java.util.List;

/** The local news cities kept in the preferences (NewsDataHost.LocalNews holds them). */
public interface CityPreferences {
    /** The stored cities, in the order they were saved. */
    List<LocationItem> getCities();
}
