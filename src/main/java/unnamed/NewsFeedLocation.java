package unnamed;

/** A page of the news feed served by the NewsFeed backend (a category, a city, the top news). */
public class NewsFeedLocation extends LocationItem {
    public NewsFeedLocation(String id) {
        super(id);
    }
}
