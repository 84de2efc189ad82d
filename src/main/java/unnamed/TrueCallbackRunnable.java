/*
 * Each run passes Boolean.TRUE to the callback, which the constructor takes as a
 * BooleanCallbackSource.
 */
package unnamed;

import com.opera.api.Callback;

public final class TrueCallbackRunnable implements Runnable
{
    public final Callback callback;
    
    public TrueCallbackRunnable(final BooleanCallbackSource source) {
        this.callback = source;
    }
    
    @Override
    public final void run() {
        this.callback.onResult(Boolean.TRUE);
    }
}
