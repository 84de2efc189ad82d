package unnamed;

/**
 * A site of the suggested sites' sixth list (CategoryLists.sixthItems): its title, URL and visit
 * count. They are placed in list order, each taking a slot, before the weighted lists.
 */
public final class CategoryShortcut {
    public final String title;
    public final String url;
    public final int visits;

    public CategoryShortcut(String title, String url, int visits) {
        this.title = title;
        this.url = url;
        this.visits = visits;
    }
}
