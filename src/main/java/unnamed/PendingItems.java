/*
 * Pairs a NewsDataSource with a new, empty list for items that are still pending.
 */
package unnamed;

import java.util.ArrayList;

public final class PendingItems {
    public final NewsDataSource owner;
    public final ArrayList items;

    public PendingItems(NewsDataSource newsDataSource) {
        this.owner = newsDataSource;
        this.items = new ArrayList();
    }
}
