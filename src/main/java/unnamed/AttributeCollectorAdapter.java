package unnamed;

/**
 * One OSP attribute collector as the attribute set holds it, with the flag it was given
 * (OspAttributesFactory wraps the basic logging collector once with each value).
 */
public final class AttributeCollectorAdapter<T extends ActivityObserver> {
    public final T collector;
    public final boolean flag;

    public AttributeCollectorAdapter(T collector, boolean flag) {
        this.collector = collector;
        this.flag = flag;
    }
}
