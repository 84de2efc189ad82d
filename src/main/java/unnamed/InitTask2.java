package unnamed;

import android.content.Context;

import com.opera.api.Callback;

/**
 * An initialization step run on an initializer's executor, by kind. Kind 0 (AdsFacade.requestAds):
 * the provider initializer has nothing to set up beyond its executor, so the callback hears at once
 * that initialization is done; no request data comes with it (null).
 */
public final class InitTask2 implements Runnable {
    public final int kind;
    public final ProviderInitializer initializer;
    public final Context context;
    public final Callback<Object> callback;

    public InitTask2(int kind, ProviderInitializer initializer, Context context, Callback<Object> callback) {
        this.kind = kind;
        this.initializer = initializer;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.onResult(null);
    }
}
