/*
 * Computes a value once, on first request, with double-checked locking and caches it; the lock is
 * the instance itself.
 */
package unnamed;

import java.io.Serializable;
import kotlin.jvm.functions.Function0;

public final class SynchronizedLazy<T>
        implements ValueProvider<T>, Serializable
{
    public Function0<? extends T> initializer;
    /**
     * UNINITIALIZED marks that no value exists yet; volatile lets a reader outside the lock see a
     * value once it is published.
     */
    public volatile Object cachedValue = ViewFinder.UNINITIALIZED;
    public final Object lock = this;

    public SynchronizedLazy(Function0<? extends T> initializer)
    {
        this.initializer = initializer;
    }

    public final T getValue()
    {
        Object v1 = cachedValue;
        Object obj = lock;
        if (v1 != ViewFinder.UNINITIALIZED) {
            return (T)v1;
        }
        synchronized (obj)
        {
            Object v2;
            if ((v2 = cachedValue) == ViewFinder.UNINITIALIZED)
            {
                v2 = initializer.invoke();
                cachedValue = v2;

                // Dropping the initializer after its one run releases whatever it holds.
                initializer = null;
            }
            return (T)v2;
        }
    }

    public final String toString()
    {
        return cachedValue != ViewFinder.UNINITIALIZED ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

    private final Object writeReplace()
    {
        // Serialization forces the value and writes it in place of this object.
        return new SerializedValue(getValue());
    }
}
