package unnamed;

/** One slot of an ObjectPool, holding a value of type T. */
public class PoolSlot<T> {
}
