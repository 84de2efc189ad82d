package unnamed;

import android.os.Bundle;

/** Delivers result bundles to the callbacks waiting for them. */
public final class BundleSender {
    public void send(BundleCallback callback, Bundle bundle) {
        callback.onResult(bundle);
    }
}
