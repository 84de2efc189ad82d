/*
 * Passes each Bundle the callback receives straight to the wrapped holder's setResult, and does
 * nothing else.
 */
package unnamed;

import android.os.Bundle;

public final class BundleListener extends BaseCallback {
    public final BundleResultHolder delegate;

    public BundleListener(BundleResultHolder resultHolder) {
        this.delegate = resultHolder;
    }

    @Override
    public final void onBundleResult(Bundle bundle) {
        this.delegate.setResult(bundle);
    }
}
