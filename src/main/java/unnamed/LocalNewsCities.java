package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The browser window's local news cities (BrowserActivity's NewsDataHost.LocalNews): the cities the
 * news settings saved, in their order, and those of them turned on. Kept while the window lives.
 */
public final class LocalNewsCities implements NewsDataHost.LocalNews, CityPreferences {
    public final List<LocationItem> cities = new ArrayList<>();
    public final List<LocationItem> enabledCities = new ArrayList<>();

    @Override
    public CityPreferences getCityPreferences() {
        return this;
    }

    @Override
    public List<LocationItem> getCities() {
        return cities;
    }

    @Override
    public void saveCities(List<LocationItem> cities, List<LocationItem> enabledCities) {
        this.cities.clear();
        this.cities.addAll(cities);
        this.enabledCities.clear();
        this.enabledCities.addAll(enabledCities);
    }
}
