package unnamed;

import com.opera.android.BrowserActivity;

/**
 * Held by the tablet tab bar for its recently-closed-tabs page: keeps the browser callbacks that
 * page acts through.
 */
public final class ClosedTabsPageSupplier {
    public final BrowserActivity.BrowserCallbacks callbacks;

    public ClosedTabsPageSupplier(BrowserActivity.BrowserCallbacks callbacks) {
        this.callbacks = callbacks;
    }
}
