package unnamed;

import android.net.Uri;
import android.os.Parcelable;

import com.opera.android.browser.BrowserTab3;

/**
 * Makes the tab that shows a URI (UriTabFactory, BrowserUriHandler): whether it leads the tabs
 * opened with it, and its saved state if it is restored, come along.
 */
public interface TabFactory {
    BrowserTab3 createTab(Uri uri, boolean leader, Parcelable state);
}
