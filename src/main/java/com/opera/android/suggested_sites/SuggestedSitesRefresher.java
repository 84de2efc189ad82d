/*
 * Decides when suggested sites are refreshed. One RefreshListener is registered with the settings,
 * the startup flag cache, the provider and the session source, and most of its callbacks lead to
 * refresh. refresh does nothing until start has set enabled, the flags are loaded and either the
 * security or the privacy flag is set. Only then does it hand a DeferredTaskRunner to the host
 * executor.
 */
package com.opera.android.suggested_sites;

import com.opera.android.settings.SettingsManager;

import java.util.Collection;
import java.util.concurrent.TimeUnit;

import unnamed.ContentCache;
import unnamed.DeferredTaskRunner;
import unnamed.DrawableFactory;
import unnamed.OfflinePageManager;
import unnamed.ItemEventSource;
import unnamed.PackageInfoCache;
import unnamed.SettingChangeListener;
import unnamed.TaskExecutor;
import unnamed.UiTaskRunner;

public final class SuggestedSitesRefresher {

    public interface RefreshHook {}

    public final SuggestedSitesProvider manager;
    public final PackageInfoCache startup;
    public final ItemEventSource sessionSource;
    public final SettingsManager settings;
    public final Runnable refreshTask;
    public final RefreshListener listener;
    public boolean enabled;
    public final DrawableFactory delayedTask;
    /** Runs the refresh work. */
    public final TaskExecutor host;

    public SuggestedSitesRefresher(PackageInfoCache startup, SettingsManager settings2, SuggestedSitesProvider provider, ItemEventSource sessionStartEndSource, UiTaskRunner valueCallbackOnMainThread, TaskExecutor host) {
        this.startup = startup;
        this.settings = settings2;
        this.manager = provider;
        this.sessionSource = sessionStartEndSource;
        this.refreshTask = valueCallbackOnMainThread;
        this.host = host;
        // The same listener object serves all four registrations below.
        this.listener = new RefreshListener();
        this.delayedTask = new DrawableFactory(this, 5);
        settings2.addListener(listener);
        startup.addListener(listener);
        provider.observers.addObserver(listener);
        ((OfflinePageManager) sessionStartEndSource).observers.addObserver(listener);
    }

    /** Turns the refresher on and refreshes at once when it may. */
    public final void start() {
        this.enabled = true;
        // Events that arrived before start were ignored, so the first refresh attempt happens
        // here.
        refresh();
    }

    public final void refresh() {
        if (!this.enabled) {
            return;
        }
        PackageInfoCache startup = this.startup;
        // A non-blocking check: before the flags are loaded, refresh() just returns.
        boolean ready = startup.isLoaded();
        // Both flag checks read from startup; if neither flag is set, events keep arriving but
        // nothing is scheduled.
        if (!ready || !(this.settings.hasSecurityFlag(startup) || this.settings.hasPrivacyFlag(startup))) {
            return;
        }

        // Each call that passes the checks schedules its own task, so repeated events schedule
        // repeated tasks.
        this.host.execute(new DeferredTaskRunner(this, 27));
    }

    public final class RefreshListener implements SettingChangeListener, ContentCache.Listener, Runnable, ItemEventSource.ItemListener, SuggestedSitesProvider.Observer {

        @Override
        public final void onItemAdded(long id) { }

        @Override
        public final void onLoadStateChanged(boolean loaded) {
            refresh();
        }

        @Override
        public final void onItemsRemoved(Collection<Long> updated) {
            refresh();
        }

        @Override
        public final void onItemChanged(long id) { }

        @Override
        public final void onItemRemoved(long id) { }

        @Override
        public final void onSettingChanged(String key) {
            if (key.equals("") || key.equals("")) {
                refresh();
            }
        }

        @Override
        public final void run() {
            refresh();
        }

        @Override
        public final void onSessionChanged() {
            refresh();
        }
    }
}
