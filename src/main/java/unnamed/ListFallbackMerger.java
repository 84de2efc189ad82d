/*
 * Merges by returning the second list when it is non-null, else the first.
 */
package unnamed;

import java.util.List;

public final class ListFallbackMerger extends ListMerger {
    @Override
    public final List<MergeEntry> merge(List<MergeEntry> list, List<MergeEntry> list2) {
        return list2 == null ? list : list2;
    }
}
