package unnamed;

/**
 * A news category as the news settings show it: its id and title, whether it is selected, whether
 * it is fixed (cannot be toggled), and the grid cells and width it was measured to take.
 */
public class NewsItem {
    public final String id;
    public final String title;
    public final boolean fixed;
    public boolean selected;
    public int spanSize;
    public int measuredWidth;

    public NewsItem(String id, String title, boolean selected, boolean fixed) {
        this.id = id;
        this.title = title;
        this.selected = selected;
        this.fixed = fixed;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NewsItem)) {
            return false;
        }
        NewsItem other = (NewsItem) o;
        return id.equals(other.id) && title.equals(other.title) && selected == other.selected && fixed == other.fixed;
    }

    @Override
    public int hashCode() {
        return id.hashCode() * 31 + title.hashCode();
    }
}
