package unnamed;

/** Merges two entries of one item into the one that stays (PriorityMerger). */
public abstract class EntryMerger {
    public abstract PriorityEntry merge(PriorityEntry first, PriorityEntry second);
}
