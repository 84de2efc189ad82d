package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A section of the news feed whose child entries are requested on demand (FeedSectionController):
 * its key (the last path segment of the request), its children once loaded (null before), the
 * wishes for them queued while the request runs, whether it was requested, and whether it was seen
 * and removed.
 */
public class SectionItem extends FeedEntry {
    public final String key;
    public List<SectionItem> children;
    public final List<Object> pending = new ArrayList<>();
    public boolean requested;
    public boolean seen;

    public SectionItem(String key) {
        super(key);
        this.key = key;
    }
}
