package unnamed;

/**
 * An entry of the news feed's page strip (a category, the top news, a city). A plain item stands
 * for a page still loading: its primary or secondary flag is raised.
 */
public class LocationItem {

    /** A flag an item raises. */
    public static final class Flag {
        public boolean active;
    }

    public final Flag primary = new Flag();
    public final Flag secondary = new Flag();
    public final String id;

    public LocationItem() {
        this(null);
    }

    public LocationItem(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getKey() {
        return getId();
    }

    /** The words of its tab in the page strip. */
    public String getTitle() {
        return getId();
    }
}
