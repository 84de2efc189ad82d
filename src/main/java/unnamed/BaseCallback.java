package unnamed;

import android.os.Bundle;

/** Receives a Bundle result from a service call. */
public abstract class BaseCallback {
    public abstract void onBundleResult(Bundle bundle);
}
