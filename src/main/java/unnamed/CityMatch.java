package unnamed;

/**
 * The city found for a place (CityKey's keys), and whether it was chosen automatically: the city
 * info CityUpdateRequest sends.
 */
public final class CityMatch extends CityInfo {
    public final CityEntry city;
    public final boolean automatic;
    public final String primaryKey;
    public final String secondaryKey;

    public CityMatch(CityEntry city, boolean automatic, String primaryKey, String secondaryKey) {
        super(city);
        this.city = city;
        this.automatic = automatic;
        this.primaryKey = primaryKey;
        this.secondaryKey = secondaryKey;
    }
}
