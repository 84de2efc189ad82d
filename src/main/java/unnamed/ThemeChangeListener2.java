/*
 * Holds the browser activity and, each time the theme host reports a theme change, reapplies its
 * task description through ThemeColors.
 */
package unnamed;

import com.opera.android.BrowserActivity;
import com.opera.android.theme.ThemeHost;

final public class ThemeChangeListener2 implements ThemeHost.ThemeChangeListener {

    public final BrowserActivity activity;

    public ThemeChangeListener2(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThemeChanged() {
        ThemeColors.applyTaskDescription(activity);
    }
}
