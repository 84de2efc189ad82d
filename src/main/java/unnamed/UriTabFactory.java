/*
 * Creates a UriTab for a URI on behalf of the browser activity, passing the tab manager along and
 * the URI as a string.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcelable;

import com.opera.android.BrowserActivity;
import com.opera.android.browser.BrowserTab3;

public final class UriTabFactory implements TabFactory {
  public final BrowserActivity activity;
  public final TabManager tabManager;

  public UriTabFactory(BrowserActivity activity, TabManager tabManager) {
    this.activity = activity;
    this.tabManager = tabManager;
  }

  @Override
  public final BrowserTab3 createTab(Uri uri, boolean leader, Parcelable state) {
    // A factory built without an activity fails here with IllegalStateException; a null uri throws
    // NullPointerException on toString.
    if (activity == null) throw new IllegalStateException();
    return new UriTab(activity, tabManager, uri.toString());
  }
}
