package unnamed;

/**
 * A page of the news feed served by the Discover backend: one Discover category. The category
 * can be replaced by an updated one with the same id, which keeps the page.
 */
public class DiscoverLocation extends LocationItem {
    public ItemKey item;

    public DiscoverLocation(ItemKey item) {
        super(item.id);
        this.item = item;
    }
}
