package unnamed;

/**
 * Only stores the delegate it wraps. The reference never changes after construction.
 */
public final class DelegatingWrapper implements Wrapper {
    public final WrappedDelegate delegate;

    public DelegatingWrapper(WrappedDelegate wrappedDelegate) {
        this.delegate = wrappedDelegate;
    }
}
