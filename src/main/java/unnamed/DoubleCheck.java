package unnamed;
import javax.inject.Provider;

/** A provider that invokes its delegate once and caches the result, using double-checked locking. */
public final class DoubleCheck<T> implements Provider<T>
{

    /**
     * Returns the given provider if it already is a {@link DoubleCheck}, otherwise wraps it in one.
     */
    public static Provider of(Provider provider)
    {
        // Wrapping a DoubleCheck again would add a second caching layer; returning it as is keeps
        // one.
        return (Object) provider instanceof DoubleCheck ? provider : new DoubleCheck(provider);
    }

    /** The caching provider of the given one (the component's scoped bindings): the same as of. */
    @SuppressWarnings("unchecked")
    public static <T> Provider<T> provider(Provider<T> provider) {
        return of(provider);
    }

    public static final Object UNINITIALIZED = new Object();

    public volatile Provider<T> provider;
    /**
     * A sentinel rather than null lets a null result be cached too.
     */
    public volatile Object       instance = UNINITIALIZED;

    public DoubleCheck(Provider provider)
    {
        this.provider = provider;
    }

    @Override
    public final T get()
    {
        Object result = this.instance;
        if (result == UNINITIALIZED)
            synchronized(this)
            {
                // Re-read under the lock; another thread may have stored the result since the
                // first check.
                result = this.instance;
                if (result == UNINITIALIZED)
                {
                    result = this.provider.get();
                    // If the delegate reached this provider again and stored a value, both results
                    // must be the same object.
                    Object currentInstance = this.instance;
                    if (currentInstance != UNINITIALIZED && currentInstance != result)
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "+currentInstance+" & "+result+". " +
                                "This is likely due to a circular dependency.");
                    this.instance = result;
                    // Null out the reference to the provider. We are never going to need it again, so we can make it eligible
                    // for GC.
                    this.provider = null;
                }
            }
        return (T) result;
    }
}
