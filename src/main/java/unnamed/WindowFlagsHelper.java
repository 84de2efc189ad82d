package unnamed;

import android.app.Activity;
import android.view.View;

import com.opera.android.BrowserActivity;

/**
 * Shows or hides the browser window's bottom navigation bar for the fragment on top. Windows of
 * other activities have no such bar and are left alone.
 */
public final class WindowFlagsHelper {
    public final Activity activity;

    public WindowFlagsHelper(Activity activity) {
        this.activity = activity;
    }

    public static WindowFlagsHelper from(Activity activity) {
        return new WindowFlagsHelper(activity);
    }

    public final void setBottomBarVisible(boolean visible) {
        if (!(activity instanceof BrowserActivity)) {
            return;
        }
        View bar = ((BrowserActivity) activity).bottomBar;
        if (bar != null) {
            bar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
