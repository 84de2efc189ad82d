package unnamed;

import android.app.Activity;

import com.opera.android.browser.BrowserFragment;

/**
 * Ties a {@link BrowserComponent} to the activity and the browser fragment's host it was made for.
 */
public final class BrowserFragmentDelegate {
    public final Activity activity;
    public final BrowserFragment.Host host;

    public BrowserFragmentDelegate(Activity activity, BrowserFragment.Host host) {
        this.activity = activity;
        this.host = host;
    }
}
