package unnamed;

/** The city found for a place (CityKey's keys), and whether it was chosen automatically. */
public final class CityMatch {
    public final CityEntry city;
    public final boolean automatic;
    public final String primaryKey;
    public final String secondaryKey;

    public CityMatch(CityEntry city, boolean automatic, String primaryKey, String secondaryKey) {
        this.city = city;
        this.automatic = automatic;
        this.primaryKey = primaryKey;
        this.secondaryKey = secondaryKey;
    }
}
