/*
 * Refreshes one feed page in a pager adapter when feed-related settings or the feed mode change.
 * Listening is tied to setFeedPage: listeners on the app features and the settings manager are
 * added only while a page is set and removed when it is replaced or cleared. On a change,
 * refreshPages finds the page's entry in the adapter list, swaps in a new entry for the same
 * category and notifies the adapter. The host must be a FeedPagerAdapter.
 */
package com.opera.android.feed;

import android.content.Context;

import com.opera.android.OperaApplication;
import com.opera.android.settings.SettingsManager;

import java.util.ArrayList;

import unnamed.AppFeatures;
import unnamed.FeedMode;
import unnamed.AccountSuppliers;
import unnamed.SettingsListener;
import unnamed.Provider4;
import unnamed.CollectionUtils;

public final class FeedEnabledWatcher implements AppFeatures.Listener, SettingsListener {
    public final AccountSuppliers settingsRef;
    public final Provider4<AppFeatures> syncRef;
    public final FeedPagerHost host;
    public FeedPage feedPage;

    public FeedEnabledWatcher(Context context, FeedPagerHost host) {
        int flags = OperaApplication.FLAGS_NONE;
        OperaApplication application = (OperaApplication)context.getApplicationContext();
        // Throws a NullPointerException at once if the application context is null.
        application.getClass();
        this.settingsRef = new AccountSuppliers(application, 4);
        // The features object is fetched from the application on every get rather than kept.
        this.syncRef = application::getAppFeatures;
        this.host = host;
    }

    public final void refreshPages() {
        FeedPage page = this.feedPage;
        // With no page set there is nothing to refresh.
        if (page == null) {
            return;
        }
        // Any host that is not a FeedPagerAdapter fails here with a ClassCastException.
        FeedPagerAdapter adapter = (FeedPagerAdapter) this.host;
        ArrayList<FeedPagerAdapter.Entry> list = adapter.pages;
        // A fresh entry for the same category replaces the old one, so the adapter sees the entry
        // as changed.
        int pos = CollectionUtils.indexOfFirst(list, entry -> entry.page == page);
        // If the page is no longer in the list, the adapter is neither changed nor notified.
        if (pos >= 0) {
            FeedPagerAdapter.Entry oldItem = list.get(pos);
            list.set(pos, new FeedPagerAdapter.Entry(oldItem.category));
            adapter.notifyPagesChanged();
        }
    }

    @Override
    public final void onSettingChanged(String setting) {
        // Only these two keys cause a refresh; all other settings changes are ignored.
        if ("enable_newsfeed".equals(setting) || "speed_dial.enabled".equals(setting)) {
            refreshPages();
        }
    }

    @Override
    public final void onFeedModeChanged(FeedMode type) {
        refreshPages();
    }

    public final void setFeedPage(FeedPage page) {
        FeedPage oldPage = this.feedPage;
        AccountSuppliers settingsRef = this.settingsRef;
        Provider4<AppFeatures> syncRef = this.syncRef;
        // Removing before adding keeps one registration per listener, even when the same page is
        // set twice; passing null only unregisters.
        if (oldPage != null) {
            syncRef.get().removeListener(this);
            ((SettingsManager)settingsRef.get()).removeListener(this);
        }
        this.feedPage = page;
        if (page != null) {
            syncRef.get().addListener(this);
            ((SettingsManager)settingsRef.get()).addListener(this);
        }
    }

    public interface FeedPagerHost {
    }
}
