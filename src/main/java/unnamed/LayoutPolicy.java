package unnamed;

/** Decides what a demand sink is given when it is set up. */
public abstract class LayoutPolicy {
    public abstract void configure(DemandSink sink);
}
