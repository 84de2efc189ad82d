/*
 * Resolves one of two objects from the activity reached through the holder's this$0 field on each
 * get call, keeping no result itself; the index fixed at construction picks which lookup runs.
 */
package unnamed;

import com.opera.android.BrowserActivity;

/** Supplies objects held by the browser activity, selected by index. */
public final class ActivityServiceSupplier implements Provider4 {
    public final int index;
    public final BrowserActivity.ActivityHolder activity;

    public ActivityServiceSupplier(BrowserActivity.ActivityHolder provider, int index) {
        this.index = index;
        activity = provider;
    }

    @Override
    public Object get() {
        // Index 0 asks for the BrowserComponent; every other value, negatives included, falls to
        // the BrowserService lookup.
        switch (index) {
            case 0:
                return activity.this$0.getComponent(BrowserComponent.class);
            default:
                return activity.this$0.getService(BrowserService.class);
        }
    }
}
