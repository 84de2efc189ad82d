package unnamed;

/** An entry loaded from an EntryDatabase; kind 5 marks a placeholder-kind entry. */
public class Entry {
    public final int kind;

    public Entry(int kind) {
        this.kind = kind;
    }
}
