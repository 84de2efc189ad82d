package unnamed;

/**
 * One named entry of a loaded feed (a section such as "top_news"); it is the key its list item
 * is requested under.
 */
public class FeedEntry extends FeedKey {
    public final String name;

    public FeedEntry(String name) {
        this.name = name;
        this.value = name;
    }
}
