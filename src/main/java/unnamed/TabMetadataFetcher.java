package unnamed;

import android.text.TextUtils;

import com.opera.android.browser.NavigationEntry;
import com.opera.android.browser.Tab;
import com.opera.api.Callback;

/**
 * One tab's page metadata for the news backend (OfeedMetadataCollector). When the tab's new page
 * had no navigation entry yet, the collector posts this fetcher for a second look: if the tab still
 * shows that page, its entry's title goes to the callback.
 */
public final class TabMetadataFetcher implements Runnable {
    public final Callback<ShareInfo> callback;
    public final TabExclusionCheck isExcluded;
    public final Tab tab;
    /** The page last looked at; "" while the tab shows none that qualifies. */
    public String lastUrl = "";

    public TabMetadataFetcher(Callback<ShareInfo> callback, TabExclusionCheck isExcluded, Tab tab) {
        this.callback = callback;
        this.isExcluded = isExcluded;
        this.tab = tab;
    }

    @Override
    public final void run() {
        if (TextUtils.isEmpty(lastUrl) || !lastUrl.equals(tab.getUrl())) {
            return;
        }
        NavigationEntry entry = tab.getNavigationEntry();
        if (entry == null) {
            return;
        }
        String title = entry.getTitle();
        if (!TextUtils.isEmpty(title)) {
            callback.onResult(new ShareInfo(title, ""));
        }
    }
}
