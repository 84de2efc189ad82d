package unnamed;

/**
 * Maps a live value to the value a derived live data publishes; the kind picks the mapping.
 * Kind 15 (SuggestedSitesFilter.mergedSites) hands the filtered map on as it is.
 */
public final class ValueMapper2 implements Transformer {
    public final int kind;

    public ValueMapper2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return value;
    }
}
