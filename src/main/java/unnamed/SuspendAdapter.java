/*
 * getResult passes the continuation to delegate.apply and returns its result unchanged.
 */
package unnamed;

public final class SuspendAdapter extends AdLoadListener4 {
    public final ResultFunction delegate;
    public SuspendAdapter(ResultFunction delegate) {
        this.delegate = delegate;
    }
    @Override
    public final Object getResult(kotlin.coroutines.Continuation resultCallback) {
        return delegate.apply(resultCallback);
    }
}
