package unnamed;

/** An entry with a kind; PriorityMerger keeps a kind 1 or 2 entry over a kind 3 one. */
public class PriorityEntry {
    public final int kind;

    public PriorityEntry(int kind) {
        this.kind = kind;
    }
}
