package unnamed;

import com.opera.android.utilities.MainThread;
import com.opera.api.Callback;

/** Hands a result to the wrapped callback on the main thread (WalletCallbackRunnable's outcomes). */
public final class CallbackAdapter9 implements Callback<Object> {
    public final Callback callback;

    public CallbackAdapter9(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult2(Object result) {
        MainThread.post(() -> callback.onResult2(result));
    }
}
