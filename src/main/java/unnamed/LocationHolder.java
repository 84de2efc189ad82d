package unnamed;

/**
 * A page strip entry for one place's news (a feed factory's createHelper reads its location: the
 * name of the feed its binder loads).
 */
public final class LocationHolder extends LocationItem {
    public final String location;

    public LocationHolder(String location) {
        super(location);
        this.location = location;
    }
}
