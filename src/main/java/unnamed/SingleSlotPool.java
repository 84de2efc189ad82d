package unnamed;

public final class SingleSlotPool extends BoundedPool {
    /**
     * A BoundedPool constructed with a limit of 1.
     */
    public SingleSlotPool() {
        super(1);
    }
}
