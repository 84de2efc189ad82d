package unnamed;

import com.opera.android.utilities.MainThread;
import com.opera.android.wallet.ens.CachedResolver;
import com.opera.android.wallet.ens.RpcResolver;
import com.opera.api.Callback;

/**
 * The name resolvers' small helpers, chosen by kind: 21 is CachedResolver's clock (the cache reads
 * SystemClock.uptimeMillis itself), 22 is the RPC transport's callback adapter (EnsNameProvider):
 * a reply, delivered on the HTTP thread, reaches the caller's callback on the main thread.
 */
public final class MultiCallbackListener implements CachedResolver.Clock, RpcResolver.CallbackAdapter {
    public final int kind;

    public MultiCallbackListener(int kind) {
        this.kind = kind;
    }

    @Override
    public ValueCallback adapt(Callback callback) {
        return value -> MainThread.post(() -> callback.onResult(value));
    }
}
