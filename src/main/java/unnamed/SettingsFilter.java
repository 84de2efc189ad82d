package unnamed;

import java.util.Locale;

/**
 * The city list's search (CityFilter): a city matches when its name, lowercased in Locale.US as
 * the query already is, contains the query.
 */
public final class SettingsFilter implements Predicate2 {
    public final String query;

    public SettingsFilter(String query) {
        this.query = query;
    }

    @Override
    public boolean apply(Object value) {
        CityEntry city = (CityEntry) value;
        return city.name != null && city.name.toLowerCase(Locale.US).contains(query);
    }
}
