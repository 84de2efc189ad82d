package unnamed;

/**
 * A page strip entry for one place's news (a feed factory's createHelper reads its location: the
 * name of the feed its binder loads).
 */
public final class SelectedLocation extends LocationItem {
    public final String location;

    public SelectedLocation(String location) {
        super(location);
        this.location = location;
    }
}
