package unnamed;

import com.opera.api.Callback;

/**
 * Hands a result on to a callback, by kind, for a source. Kind 2 (AdsFacade.requestAds, with the
 * ads core as source): the initialization result goes on unchanged to the request callback.
 */
public final class ResultForwarder2 implements Callback<Object> {
    public final Object source;
    public final int kind;
    public final Callback<Object> delegate;

    public ResultForwarder2(Object source, int kind, Callback<Object> delegate) {
        this.source = source;
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final void onResult2(Object result) {
        delegate.onResult(result);
    }
}
