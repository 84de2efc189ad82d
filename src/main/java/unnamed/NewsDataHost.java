package unnamed;

import java.util.List;

/** An activity that holds the local news: the cities chosen for it and their storage. */
public interface NewsDataHost {
    LocalNews getLocalNews();

    /** The local news cities: the stored ones, and saving the known cities with those enabled. */
    interface LocalNews {
        CityPreferences getCityPreferences();

        void saveCities(List<LocationItem> cities, List<LocationItem> enabledCities);
    }
}
