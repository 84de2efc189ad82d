package unnamed;

import java.util.AbstractMap;

/**
 * The entries of an ImmutableEntrySet as an immutable list (its cached delegate). The set's
 * entries array holds keys and values alternately, so entry i is made of slots 2i and 2i + 1.
 * A view: it reads the set's array and size.
 */
public final class EntryListView extends ImmutableListBase<Object> {
    public final ImmutableEntrySet set;

    public EntryListView(ImmutableEntrySet set) {
        this.set = set;
    }

    @Override
    public final int size() {
        return this.set.size();
    }

    @Override
    public final Object get(int index) {
        ObjectUtils.checkElementIndex(index, size());
        Object[] entries = this.set.entries;
        return new AbstractMap.SimpleImmutableEntry<>(entries[2 * index], entries[2 * index + 1]);
    }
}
