package unnamed;

import android.content.Intent;

import com.opera.android.browser.Tab;

import org.chromium.url.GURL;

/**
 * Handles an intent that asks a tab to go to a URL, once it is known whether the tab is visible
 * (NavigationCallback hears that asynchronously and then finishes the handling here).
 */
public interface IntentNavigator {
    void handleIntent(Intent intent, Tab tab, GURL url, boolean visible);
}
