package unnamed;

/** Holds the bar layout a bar sits in (set once the bar is attached). */
public final class BarReference {
    public Object bar;

    public BarReference(Object bar) {
        this.bar = bar;
    }
}
