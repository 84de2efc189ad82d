package unnamed;

import com.opera.android.BrowserActivity;

/** What the browser activity hands its OmniBar to build the browser UI with: the activity itself. */
public final class BrowserActivityUiCallbacks implements BrowserUiHolder.BrowserUiCallbacks {
    public final BrowserActivity activity;

    public BrowserActivityUiCallbacks(BrowserActivity activity) {
        this.activity = activity;
    }
}
