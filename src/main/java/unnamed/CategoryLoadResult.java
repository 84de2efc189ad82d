package unnamed;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The categories after a load: all known ones, the selected ones (in order and as a set) and where the selection came from. */
public final class CategoryLoadResult {
    public final ItemListRequest request;
    public final List<NewsCategory> selected;
    public final Set<NewsCategory> enabled;
    public final List<NewsCategory> items;
    public final SyncMode source;

    public CategoryLoadResult(ItemListRequest request, List<NewsCategory> selected, List<NewsCategory> items, SyncMode source) {
        this.request = request;
        this.selected = selected;
        this.enabled = new HashSet<>(selected);
        this.items = items;
        this.source = source;
    }
}
