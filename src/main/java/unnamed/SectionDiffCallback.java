/*
 * DiffUtil callback that compares an old list with a new one. The old list is leadingOffset
 * leading positions followed by leadingItems. The new list is trailingOffset leading positions
 * followed by trailingSource.items. Two leading positions always count as equal, and a leading
 * position never equals a list position. Two list positions are judged by the item callback of
 * contentComparator's differ.
 */
package unnamed;

import java.util.List;

public final class SectionDiffCallback extends androidx.recyclerview.widget.DiffUtil.Callback {

    public final List<RequestKey> leadingItems;
    public final int leadingOffset;
    public final SearchPageState trailingSource;
    public final int trailingOffset;
    /**
     * Supplies the item callback, through differ.getDiffCallback(), that is used whenever both
     * positions fall inside the lists.
     */
    public final SettingsSearchFragment.SearchResultsAdapter.AdapterState contentComparator;

    public SectionDiffCallback(List<RequestKey> leadingItems, int leadingOffset, SearchPageState trailingSource, int trailingOffset, SettingsSearchFragment.SearchResultsAdapter.AdapterState contentComparator) {
        this.leadingItems = leadingItems;
        this.leadingOffset = leadingOffset;
        this.trailingSource = trailingSource;
        this.trailingOffset = trailingOffset;
        this.contentComparator = contentComparator;
    }

    @Override
    public final int getNewListSize() {
        // Sizes include the offset, so 5 items with an offset of 1 give a size of 6.
        return this.trailingSource.items.size() + this.trailingOffset;
    }

    @Override
    public final int getOldListSize() {
        return this.leadingItems.size() + this.leadingOffset;
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Maps an adapter position to a list index. With leadingOffset 1, old position 3 becomes
        // index 2, and position 0 becomes -1, a leading slot.
        int leadingIndex = oldItemPosition - this.leadingOffset;
        int trailingIndex = newItemPosition - this.trailingOffset;
        boolean result = true;
        // Positions before the offset in both lists count as the same
        if (leadingIndex >= 0 || trailingIndex >= 0) {
            boolean leadingBefore = leadingIndex < 0;
            boolean trailingBefore = trailingIndex < 0;
            // One position is a leading slot and the other is a list row, so they cannot match.
            if (leadingBefore != trailingBefore) {
                result = false;
            }
            else {
                // Reached only when both indices are at least 0, so both get calls stay in range.
                result = this.contentComparator.differ.getDiffCallback().areContentsTheSame(this.leadingItems.get(leadingIndex), this.trailingSource.items.get(trailingIndex));
            }
        }
        return result;
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Same mapping and leading-slot rules as areContentsTheSame, but asks the item callback
        // whether the two rows are the same item.
        int leadingIndex = oldItemPosition - this.leadingOffset;
        int trailingIndex = newItemPosition - this.trailingOffset;
        boolean result = true;
        // Positions before the offset in both lists count as the same
        if (leadingIndex >= 0 || trailingIndex >= 0) {
            boolean leadingBefore = leadingIndex < 0;
            boolean trailingBefore = trailingIndex < 0;
            if (leadingBefore != trailingBefore) {
                result = false;
            }
            else {
                result = this.contentComparator.differ.getDiffCallback().areItemsTheSame(this.leadingItems.get(leadingIndex), this.trailingSource.items.get(trailingIndex));
            }
        }
        return result;
    }

    @Override
    public final Object getChangePayload(int oldItemPosition, int newItemPosition) {
        Object result = null;
        int leadingIndex = oldItemPosition - this.leadingOffset;
        boolean leadingBefore = leadingIndex < 0;
        int trailingIndex = newItemPosition - this.trailingOffset;
        boolean trailingBefore = trailingIndex < 0;
        // A payload exists only when both positions are list rows. It is the Boolean result of
        // areItemsTheSame, not a content diff. Any other case returns null, meaning no payload.
        if (!leadingBefore && !trailingBefore) {
            result = Boolean.valueOf(this.contentComparator.differ.getDiffCallback().areItemsTheSame(this.leadingItems.get(leadingIndex), this.trailingSource.items.get(trailingIndex)));
        }
        return result;
    }

}
