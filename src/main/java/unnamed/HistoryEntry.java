package unnamed;

import com.opera.android.favorites.FavoriteGrid;

/**
 * A history site the suggested sites are drawn from: its row id and visit attempts, its address
 * (as visited, as originally typed, and lower-cased), title, description and keywords, and where
 * it stands on the speed dial when it is placed there.
 */
public final class HistoryEntry {
    /** Where a site stands on the speed dial: its group, item id, order and grid placement. */
    public static final class Position2 {
        public final int groupId;
        public final long itemId;
        public final int order;
        public final FavoriteGrid.Placement extras;

        public Position2(int groupId, long itemId, int order, FavoriteGrid.Placement extras) {
            this.groupId = groupId;
            this.itemId = itemId;
            this.order = order;
            this.extras = extras;
        }
    }

    public final long id;
    public final long attempts;
    public final String url;
    public final String title;
    public final String extra;
    public final String keywords;
    public final String originalUrl;
    public final String lowerUrl;
    public Position2 position;

    public HistoryEntry(long id, long attempts, String url, String title, String description, String keywords,
                        String originalUrl, String lowerUrl) {
        this.id = id;
        this.attempts = attempts;
        this.url = url;
        this.title = title;
        this.extra = description;
        this.keywords = keywords;
        this.originalUrl = originalUrl;
        this.lowerUrl = lowerUrl;
    }
}
