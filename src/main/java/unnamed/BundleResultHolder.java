package unnamed;

import android.os.Bundle;

/** Keeps the last Bundle result handed to it. */
public final class BundleResultHolder {
    public volatile Bundle result;

    public void setResult(Bundle bundle) {
        this.result = bundle;
    }
}
