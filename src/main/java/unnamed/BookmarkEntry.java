/*
 * An immutable value holding a bookmark's title, URL, icon string and score, together with its
 * position: x and y coordinates, an index and the enclosing folder.
 */
package unnamed;

import com.opera.android.favorites.FavoriteUtils;

public final class BookmarkEntry {
    public final Position position;
    public final String title;
    public final String url;
    public final double score;
    public final String icon;

    /**
     * The entry's placement, fixed at construction; nothing here checks its ranges.
     */
    public static final class Position {
        public final int x;
        public final int y;
        public final int index;
        public final FavoriteUtils.Position2 folder;

        public Position(int x, int y, int index, FavoriteUtils.Position2 folder) {
            this.x = x;
            this.y = y;
            this.index = index;
            this.folder = folder;
        }
    }

    public BookmarkEntry(Position position, String title, String url, double score, String icon) {
        this.position = position;
        this.title = title;
        this.url = url;
        this.score = score;
        this.icon = icon;
    }
}
