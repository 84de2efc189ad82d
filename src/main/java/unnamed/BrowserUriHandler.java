/*
 * Implements TabFactory by turning a URI into a UriTab bound to the stored activity and tab
 * manager.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcelable;

import com.opera.android.BrowserActivity;
import com.opera.android.browser.BrowserTab3;

public final class BrowserUriHandler implements TabFactory {
    public final TabManager tabManager;
    public final BrowserActivity activity;

    public BrowserUriHandler(BrowserActivity activity, TabManager tabManager) {
        this.activity = activity;
        this.tabManager = tabManager;
    }

    @Override
    public final BrowserTab3 createTab(Uri uri, boolean privateTab, Parcelable tabConfig) {
        String url = uri.toString();
        BrowserActivity activity = this.activity;
        TabManager tabManager = this.tabManager;
        return new UriTab(activity, tabManager, url);
    }
}
