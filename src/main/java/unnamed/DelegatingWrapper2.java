/*
 * Callback stub that only holds the completion source it was given.
 */
package unnamed;

public final class DelegatingWrapper2 extends CallbackStub {
    public final CompletionSource delegate;

    public DelegatingWrapper2(CompletionSource delegate) {
        this.delegate = delegate;
    }
}
