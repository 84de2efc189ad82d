/*
 * A Supplier2 that calls its delegate at most once per instance and caches the result, guarding
 * the first call with double-checked locking on this object.
 */
package unnamed;

import java.io.Serializable;

public final class MemoizingSupplier implements Serializable, Supplier2
{

    public final         Supplier2      delegate;

    /**
     * The volatile write to this flag comes after the write to value, so a thread that sees true
     * also sees the cached value.
     */
    public transient volatile boolean initialized;
    /**
     * Both transient fields reset on deserialization, so a deserialized copy calls the delegate
     * again.
     */
    public transient          Object  value;

    public MemoizingSupplier(Supplier2 delegate)
    {
        this.delegate = delegate;
    }

    @Override
    public String toString()
    {
        return "Suppliers.memoize("+(initialized ? "<supplier that returned "+value+">" : delegate)+")";
    }

    @Override
    public Object get()
    {
        // A 2-field variant of Double Checked Locking.
        if (!initialized)
            synchronized(this)
            {
                if (!initialized)
                {
                    Object t = delegate.get();
                    value = t;
                    // Must follow the assignment to value; set earlier, another thread could
                    // return value before it is written.
                    initialized = true;
                    return t;
                }
            }
        return value;
    }
}
