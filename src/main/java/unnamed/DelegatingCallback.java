/*
 * Forwards each result to a replaceable delegate; while the delegate is null, results are silently
 * dropped.
 */
package unnamed;

import com.opera.api.Callback;

public final class DelegatingCallback<T> implements Callback<T>
{
    public Callback<T> delegate;

    public DelegatingCallback(Callback<T> parem)
    {
        delegate = parem;
    }

    @Override
    public final void onResult2(T value)
    {
        Callback<T> callback = delegate;
        if (callback == null) {
            return;
        }
        callback.onResult2(value);
    }
}
