package unnamed;

import com.opera.android.BrowserActivity;

/**
 * The components of one browser activity (BrowserComponentSupplier kind 0 supplies them).
 */
public final class ActivityComponents {
    public final BrowserActivity activity;

    private ActivityComponents(BrowserActivity activity) {
        this.activity = activity;
    }

    public static ActivityComponents of(BrowserActivity activity) {
        return new ActivityComponents(activity);
    }
}
