package unnamed;

import com.opera.android.defaultbrowser.DefaultBrowserHelper;

/**
 * The dialog that offers to make this browser the default one; browserInfo is the browser that is
 * the default now (null when none is known).
 */
public final class DefaultBrowserDialog {
    public final DefaultBrowserHelper.BrowserInfo browserInfo;

    public DefaultBrowserDialog(DefaultBrowserHelper.BrowserInfo browserInfo) {
        this.browserInfo = browserInfo;
    }
}
