/*
 * A SimplePool that holds at most one released instance for reuse.
 */
package unnamed;

public final class SingleSlotPool extends androidx.core.util.Pools.SimplePool {
    public SingleSlotPool() {
        super(1);
    }
}
