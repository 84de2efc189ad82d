/*
 * An immutable holder for three item groups and a fallback label key. Each group wraps its list in
 * an unmodifiable view.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class GroupedStatus {
    public final ItemGroup primary;
    public final ItemGroup secondary;
    public final ItemGroup tertiary;
    public final LabelKey fallback;

    public static final class ItemGroup {
        public final List<LabelKey> items;

        public ItemGroup(List<LabelKey> list) {
            // This is a view, not a copy, so later changes to the passed list still show through
            // items.
            items = Collections.unmodifiableList(list);
        }
    }

    public GroupedStatus(ItemGroup itemGroup, ItemGroup itemGroup2, ItemGroup itemGroup3, LabelKey entry) {
        primary = itemGroup;
        secondary = itemGroup2;
        tertiary = itemGroup3;
        fallback = entry;
    }
}
