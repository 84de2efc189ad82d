/*
 * Merges two entries by keeping the second, except when either is null or when the second is kind
 * 3 and the first is kind 1 or 2. For example, a first entry of kind 2 and a second of kind 3
 * gives the first; a null second entry also gives the first.
 */
package unnamed;

public final class PriorityMerger extends EntryMerger {
    @Override
    public final PriorityEntry merge(PriorityEntry x, PriorityEntry itemId) {
        if (itemId == null) return x;
        if (x == null) return itemId;
        if (itemId.kind == 3) {
            int kindX = x.kind;
            if (kindX == 1 ||
                kindX == 2) {
                return x;
            }
        }
        return itemId;
    }
}
