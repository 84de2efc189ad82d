/*
 * Base type holding an array of PoolSlot entries with size and capacity fields.
 */
package unnamed;

public abstract class ObjectPool<S extends PoolSlot<?>> {
    public S[] slots;
    public int size;
    public int capacity;
}
