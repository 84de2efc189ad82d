package unnamed;

import java.util.List;

/** A merge rule for a list field of entries (ListFallbackMerger). */
public abstract class ListMerger {
    public abstract List<MergeEntry> merge(List<MergeEntry> first, List<MergeEntry> second);
}
