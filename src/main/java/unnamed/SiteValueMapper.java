package unnamed;

/**
 * Wraps a site of the web3 network list into the undo bar's entry (position -1: the list puts it
 * back in its own order).
 */
public final class SiteValueMapper implements Mapper<String, ValueHolder<String>> {
    public final int kind;

    public SiteValueMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final ValueHolder<String> apply(String site) {
        return new ValueHolder<>(site, -1);
    }
}
