package unnamed;

import java.util.List;
import java.util.Objects;

/**
 * The local news locale as the news backend gives it: the user's location (null while none is
 * known), the country and language codes, the locale's display name and description, and its
 * news categories. SelectionState adds the cities to choose from.
 */
public class Feed extends NewsRequestDelegate {
    public final LocationInfo location;
    public final String countryCode;
    public final String languageCode;
    public final String displayName;
    public final String description;
    public final List<Category> categories;
    /** Whether a location is known, which the city list needs. */
    public final boolean locationEnabled;

    public Feed(LocationInfo location, String countryCode, String languageCode, String displayName,
            String description, List<Category> categories) {
        // The locale is handed to the local news request builders as their server config and
        // account (LocalNewsUriBuilder); no endpoint, features or bundle come with it.
        super(null, 0, null);
        this.location = location;
        this.countryCode = countryCode;
        this.languageCode = languageCode;
        this.displayName = displayName;
        this.description = description;
        this.categories = categories;
        this.locationEnabled = location != null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Feed feed = (Feed) obj;
        return Objects.equals(location, feed.location)
                && Objects.equals(countryCode, feed.countryCode)
                && Objects.equals(languageCode, feed.languageCode)
                && Objects.equals(displayName, feed.displayName)
                && Objects.equals(description, feed.description)
                && Objects.equals(categories, feed.categories);
    }

    @Override
    public int hashCode() {
        return Objects.hash(location, countryCode, languageCode, displayName, description,
                categories);
    }

    /** The locale carries no signed-in user. */
    @Override
    public void accept(UserAccount.Visitor visitor) {
        visitor.onEmptyResult(new UserAccount.EmptyResult());
    }

    /** The news backend's id of this device (CityUpdateRequest sends it as news_device_id); null while not given. */
    public String deviceId;
    /** The feed's delivery settings (UsAwareAdLoader reads the delivery region). */
    public static final class Settings {
        /** The region news are delivered for; null while the backend has told none. */
        public LabelKey deliveryRegion;
    }

    public final Settings settings = new Settings();
}
