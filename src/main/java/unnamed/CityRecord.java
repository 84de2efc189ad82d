package unnamed;

/** A city as a search returns it. */
public final class CityRecord {
    public final String id;
    public final String name;
    public final String details;
    public final String extras;

    public CityRecord(String id, String name, String details, String extras) {
        this.id = id;
        this.name = name;
        this.details = details;
        this.extras = extras;
    }
}
