package unnamed;

/** Holds a SourceItem (MultiMapper kind 1). */
public final class SourceItemWrapper {
    public final SourceItem item;

    public SourceItemWrapper(final SourceItem item) {
        this.item = item;
    }
}
