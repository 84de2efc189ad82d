/*
 * A CallbackStub that holds the CompletionSource passed at construction.
 */
package unnamed;

public final class NativeCallbackAdapter extends CallbackStub {
    public final CompletionSource delegate;

    public NativeCallbackAdapter(CompletionSource completionSource) {
        this.delegate = completionSource;
    }
}
