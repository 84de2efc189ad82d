package unnamed;

/** An entry of a list field that a ListMerger merges; nothing of it is read. */
public final class MergeEntry {
}
