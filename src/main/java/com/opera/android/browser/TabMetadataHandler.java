/*
 * Keeps crash-report value 43 in step with the URL of the current tab. onCreate registers a tab
 * observer and onDestroy removes it. Selecting a tab writes its sanitized, shortened URL, and so
 * does restoring a tab that is already active. Private tabs are written as a fixed placeholder.
 */
package com.opera.android.browser;

import com.opera.android.crashhandler.CrashReporter;
import com.opera.android.ui.UiBridge;

import androidx.lifecycle.LifecycleOwner;
import unnamed.StringUtils;

public class TabMetadataHandler extends UiBridge {
    public static final class MetadataListener extends EmptyTabObserver {
        public MetadataListener() {}

        @Override
        public final void onTabRestored(BrowserTab tab) {
            // The placeholder means a private tab never has its real URL sent to the crash
            // reporter.
            String url = tab.isPrivate() ? "<private tab>" : tab.getUrl();
            // A restored tab in the background must not overwrite the value set for the active
            // one.
            if (!tab.isActive() || url == null) return;

            CrashReporter.setValue(43, StringUtils.shorten(StringUtils.sanitizeUrl(url)));
        }

        @Override
        public final void onTabSelected(Tab tab) {
            String url = tab.isPrivate() ? "<private tab>" : tab.getUrl();
            // Unlike onTabRestored, this path does not check isActive, because selecting a tab
            // makes it the current one.
            if (url == null) return;

            CrashReporter.setValue(43, StringUtils.shorten(StringUtils.sanitizeUrl(url)));
        }
    }

    public final MetadataListener listener;
    public final TabManager tabManager;

    public TabMetadataHandler(TabManager tabManager) {
        this.listener = new MetadataListener();
        this.tabManager = tabManager;
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        lifecycleOwner.getLifecycle().removeObserver(this);
        tabManager.removeTabObserver(this.listener);
    }

    @Override
    public final void onCreate(LifecycleOwner lifecycleOwner) {
        tabManager.addTabObserver(this.listener);
    }
}
