package unnamed;

import java.util.List;

/**
 * What the content carousel shows: its items, the full entries (Key2.FullKey) and the
 * placeholders (Key2.ShortKey). Two datas with equal items are equal, so an unchanged carousel
 * state is not published again.
 */
public final class ContentData {
    public final List<Key2> items;

    public ContentData(List<Key2> items) {
        this.items = items;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof ContentData && items.equals(((ContentData) obj).items));
    }

    @Override
    public int hashCode() {
        return items.hashCode();
    }
}
