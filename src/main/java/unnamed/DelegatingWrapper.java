/*
 * Holds a WrappedDelegate in a final field as a Wrapper2 implementation.
 */
package unnamed;

public final class DelegatingWrapper implements Wrapper2 {
    public final WrappedDelegate delegate;

    public DelegatingWrapper(WrappedDelegate wrappedDelegate) {
        this.delegate = wrappedDelegate;
    }
}
