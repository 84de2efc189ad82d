/*
 * Supplies one of three values from a BrowserActivity, chosen by the kind fixed at construction:
 * the activity's FragmentTransactions component, the height left for content, or the activity's
 * default value. Each get() call reads the activity afresh, so the height reflects the current
 * layout.
 */
package unnamed;

import com.opera.android.BrowserActivity;
import com.opera.android.RootView;
import com.opera.android.bar.BottomBarBase;

public final class BrowserValueSupplier implements Provider4 {

    public final int kind;
    public final BrowserActivity activity;

    public BrowserValueSupplier(BrowserActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object get() {
        int i = kind;
        BrowserActivity activity = this.activity;
        switch (i) {
            case 0:
                return activity.getComponent(FragmentTransactions.class);
            case 1:
                // height left for content between the insets and the bars
                int rootHeight = activity.rootView.getHeight();
                RootView rootView = activity.rootView;
                int result = rootHeight - rootView.topInset;
                result -= rootView.bottomInset;
                result -= activity.topToolbar.getHeight();
                BottomBarHost bar = activity.bottomBar;
                // With a root of 2000, insets of 80 and 40, a 150 toolbar and a bottom bar showing
                // 120, the result is 1610; with no bottom bar, nothing is subtracted for it.
                return result - (bar != null ? ((BottomBarBase) bar).container.getVisibleHeight() : 0);
            default:
                return activity.provideDefault();
        }
    }
}
