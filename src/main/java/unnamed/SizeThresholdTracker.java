package unnamed;

import android.app.Activity;

/**
 * Tells whether a reported size exceeds a threshold (AddressListObserver's default branch feeds
 * it); in multi-window mode it never counts as exceeded. onExceededChanged hears each flip.
 */
public abstract class SizeThresholdTracker {
    public final Activity host;
    public final int threshold;
    public boolean exceeded;

    public SizeThresholdTracker(Activity host, int threshold) {
        this.host = host;
        this.threshold = threshold;
    }

    public abstract void onExceededChanged(boolean exceeded);
}
