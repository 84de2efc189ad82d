package unnamed;

import com.opera.android.favorites.FavoriteGrid;

/**
 * A suggested site as the speed dial shows it: where it came from (its kind, the kind it had
 * first, its group and its row in the source), where it stands (rank, placement) and what it
 * shows (title, url, icon, thumbnail). Kind 6 sites come from the server lists, 7 and 8 from
 * history (with and without a saved position), 9 are the initial sites.
 */
public final class FavoriteRecord {
    public long id;
    public int groupId = -1;
    public int sourceRow;
    public String sourceId = "";
    public final String title;
    public final String url;
    public String displayUrl;
    public String displayTitle;
    public String description;
    public String iconUrl;
    public String thumbnailUrl;
    public String siteKey;
    public final int type;
    public final int originalType;
    public final int rank;
    public final double score;
    public int visits;
    public int thumbnailId;
    public int folderId = -1;
    public int badgeType;
    public FavoriteGrid.Placement placement;

    /** A history site, with its position in a group when it has one (groupId -1 when not). */
    public FavoriteRecord(int groupId, long id, int sourceRow, String sourceId, String title, String url, String displayUrl,
                          int type, int originalType, int rank, double score, String description,
                          FavoriteGrid.Placement placement, String siteKey) {
        this.groupId = groupId;
        this.id = id;
        this.sourceRow = sourceRow;
        this.sourceId = sourceId;
        this.title = title;
        this.url = url;
        this.displayUrl = displayUrl;
        this.type = type;
        this.originalType = originalType;
        this.rank = rank;
        this.score = score;
        this.description = description;
        this.placement = placement;
        this.siteKey = siteKey;
    }

    /** One of the initial sites. */
    public FavoriteRecord(long id, String title, String url, int type, int originalType, int rank, double score,
                          String iconUrl, int thumbnailId) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.displayUrl = url;
        this.type = type;
        this.originalType = originalType;
        this.rank = rank;
        this.score = score;
        this.iconUrl = iconUrl;
        this.thumbnailId = thumbnailId;
    }

    /** A site of a server list, with the visits it counts. */
    public FavoriteRecord(String title, String url, int type, int rank, long id, int visits, double score, String iconUrl) {
        this.title = title;
        this.url = url;
        this.displayUrl = url;
        this.type = type;
        this.originalType = type;
        this.rank = rank;
        this.id = id;
        this.visits = visits;
        this.score = score;
        this.iconUrl = iconUrl;
    }

    /** A site of a favorite source, with its thumbnail and the colour it shows. */
    public FavoriteRecord(String title, String url, int thumbnailId, int rank, String thumbnailUrl, String description,
                          double score, String displayTitle) {
        this.title = title;
        this.url = url;
        this.displayUrl = url;
        this.type = 0;
        this.originalType = 0;
        this.thumbnailId = thumbnailId;
        this.rank = rank;
        this.thumbnailUrl = thumbnailUrl;
        this.description = description;
        this.score = score;
        this.displayTitle = displayTitle;
    }

    /** Whether the site belongs to a group, whose stats count its impressions. */
    public boolean isGrouped() {
        return groupId != -1;
    }

    /** A site with no address is never reported. */
    public boolean isExcluded() {
        return url == null || url.isEmpty();
    }

    /** Sites of the server lists are shown without using up a slot of the weighted lists. */
    public boolean isUncounted() {
        return type == 6;
    }

    /** One of the initial sites of a server list, known by the server's id for it (no local id: -1). */
    public FavoriteRecord(String sourceId, String title, String url, int type, int originalType, int rank, double score,
                          String iconUrl, int thumbnailId) {
        this(-1L, title, url, type, originalType, rank, score, iconUrl, thumbnailId);
        this.sourceId = sourceId;
    }
}
