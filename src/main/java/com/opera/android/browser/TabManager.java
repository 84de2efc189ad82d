package com.opera.android.browser;

import com.opera.android.crashhandler.CrashReporter;
import com.opera.android.settings.SettingsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.chromium.base.ObserverList;
import org.chromium.content_public.browser.NavigationHandle;

import unnamed.DeepLinkRouter;
import unnamed.SettingKey;

/**
 * The tabs of the browser, in the order they are shown, and the active one. Listeners hear when
 * the active tab changes, when tabs come and go and when the manager is destroyed; tab observers
 * hear the events of every tab.
 */
public class TabManager {

    /** What the manager tells its listeners. Each method does nothing unless overridden. */
    public interface Listener {
        /** The active tab changed; either may be null. */
        default void onTabSwitched(Tab oldTab, Tab newTab) {}

        /** A tab was added after another (null: at the start); selected tells whether it is made active. */
        default void onTabInserted(Tab tab, Tab after, boolean selected) {}

        default void onTabClosed(Tab tab) {}

        /** A tab took the place of another (activate: it was asked to become the active tab). */
        default void onTabReplaced(Tab oldTab, Tab newTab, boolean activate) {}

        default void onTabCountChanged(int tabCount, int privateTabCount) {}

        /** A progress of the manager's tabs changed (NavigationCompressionTracker passes it on). */
        default void onProgressChange(int progress, int total) {}

        default void onDestroy() {}
    }

    public final BrowserFragment fragment;
    /** Builds the tabs; restored snapshots build theirs with it too. */
    public final TabFactory context;
    public final SettingsManager settingsManager;
    public final ArrayList<Tab> tabs = new ArrayList<>();
    public final HashMap<Integer, Tab> tabsById = new HashMap<>();
    public final ArrayList<Listener> observers = new ArrayList<>();
    public final ObserverList<Tab.TabListener> tabObservers = new ObserverList<>();
    /** Set on each tab: it keeps the manager up to date and passes the tab's events on. */
    public final TabEventForwarder tabListener = new TabEventForwarder();
    public Tab activeTab;
    /** Set by the tablet tab strip (the last one made); run after the active tab changed. */
    public Runnable activeTabChangedCallback;
    /** The tabs closed lately, which the tab gallery offers to reopen; made with the manager. */
    public RecentlyClosedTabs recentlyClosedTabs;
    /** A tab that is not saved with the session. */
    public Tab homeTab;
    /** How many of the tabs are private. */
    public int secureCount;

    public TabManager(BrowserFragment fragment, TabFactory factory, SettingsManager settingsManager) {
        this.fragment = fragment;
        this.context = factory;
        this.settingsManager = settingsManager;
    }

    public final void addListener(Listener listener) {
        if (!observers.contains(listener)) {
            observers.add(listener);
        }
    }

    public final void removeListener(Listener listener) {
        observers.remove(listener);
    }

    public final void addTabObserver(Tab.TabListener observer) {
        tabObservers.addObserver(observer);
    }

    public final void removeTabObserver(Tab.TabListener observer) {
        tabObservers.removeObserver(observer);
    }

    public final List<Tab> getTabs() {
        return tabs;
    }

    public final Tab getTab(int id) {
        return tabsById.get(id);
    }

    public final int getTabCount() {
        return tabs.size();
    }

    /** The number of private tabs, or of the others. */
    public final int getTabCount(boolean secure) {
        return secure ? secureCount : tabs.size() - secureCount;
    }

    /** The position of the active tab, -1 when there is none. */
    public final int getSelectedIndex() {
        return tabs.indexOf(activeTab);
    }

    /** A new tab at the start page, not yet added. */
    public final BrowserTab createTab(boolean secure) {
        return context.createTab(secure, DeepLinkRouter.TabUI);
    }

    /** Adds a built tab at a position. */
    public final void initTab(BrowserTab tab, int index, Tab after) {
        tabs.add(Math.max(0, Math.min(index, tabs.size())), tab);
        register(tab);
        attachTab(tab, after, false);
    }

    /** Adds a tab after another (at the end when after is null or unknown) and makes it active unless it opens in the background. */
    public final void addTab(Tab after, BrowserTab tab, boolean background) {
        int index = after != null ? tabs.indexOf(after) : -1;
        tabs.add(index >= 0 ? index + 1 : tabs.size(), tab);
        register(tab);
        attachTab(tab, after, !background);
        if (!background) {
            activateTab(tab);
        }
    }

    /** Puts a reopened closed tab after another; it becomes the active tab only when activate is set. */
    public final void restore(Tab after, BrowserTab tab, boolean activate) {
        addTab(after, tab, !activate);
    }

    /** Adds a tab after another and makes it active. */
    public final void switchTo(Tab after, BrowserTab tab, boolean notify) {
        if (!tabs.contains(tab)) {
            int index = after != null ? tabs.indexOf(after) : -1;
            tabs.add(index >= 0 ? index + 1 : tabs.size(), tab);
            register(tab);
            attachTab(tab, after, notify);
        }
        activateTab(tab);
    }

    private void register(Tab tab) {
        tabsById.put(tab.getId(), tab);
        if (tab.isSecure()) {
            secureCount++;
        }
    }

    /** Hooks a tab that is in the list up to the manager and tells the listeners. */
    public final void attachTab(BrowserTab tab, Tab after, boolean selected) {
        tab.setListener(tabListener);
        for (Listener listener : new ArrayList<>(observers)) {
            listener.onTabInserted(tab, after, selected);
        }
        for (Tab.TabListener observer : tabObservers) {
            observer.onTabAttached(tab);
        }
        notifyCount();
    }

    public final void activateTab(Tab tab) {
        Tab previous = activeTab;
        if (previous == tab) {
            return;
        }
        activeTab = tab;
        if (previous instanceof BrowserTab) {
            ((BrowserTab) previous).setActive(false);
        }
        if (tab instanceof BrowserTab) {
            ((BrowserTab) tab).setActive(true);
        }
        // Listeners hear of switches to a tab; closing the last one leaves none active without a switch.
        if (tab != null) {
            for (Listener listener : new ArrayList<>(observers)) {
                listener.onTabSwitched(previous, tab);
            }
        }
        if (activeTabChangedCallback != null) {
            activeTabChangedCallback.run();
        }
    }

    /** Closes a tab; the one after it (or else before it) becomes active in its place. */
    public final void closeTab(Tab tab) {
        int index = tabs.indexOf(tab);
        if (index < 0) {
            return;
        }
        if (tab == activeTab) {
            Tab next = tabs.size() > 1 ? tabs.get(index + 1 < tabs.size() ? index + 1 : index - 1) : null;
            activateTab(next);
        }
        remove(tab);
        for (Listener listener : new ArrayList<>(observers)) {
            listener.onTabClosed(tab);
        }
        if (tab instanceof BrowserTab) {
            BrowserTab browserTab = (BrowserTab) tab;
            browserTab.closed = true;
            for (Tab.TabListener observer : tabObservers) {
                observer.onTabClosed(browserTab);
            }
        }
        tab.destroy();
        if (tab == homeTab) {
            homeTab = null;
        }
        notifyCount();
    }

    private void remove(Tab tab) {
        tabs.remove(tab);
        tabsById.remove(tab.getId());
        if (tab.isSecure()) {
            secureCount--;
        }
    }

    /** Puts a tab in the place of another, which is destroyed unless it is the same tab. */
    public final void replaceTab(Tab oldTab, Tab newTab, boolean activate) {
        if (oldTab == newTab) {
            return;
        }
        int index = tabs.indexOf(oldTab);
        if (index < 0) {
            return;
        }
        boolean wasActive = oldTab == activeTab;
        remove(oldTab);
        tabs.add(index, newTab);
        register(newTab);
        if (newTab instanceof BrowserTab) {
            ((BrowserTab) newTab).setListener(tabListener);
        }
        if (wasActive || activate) {
            activateTab(newTab);
        }
        for (Listener listener : new ArrayList<>(observers)) {
            listener.onTabReplaced(oldTab, newTab, activate);
        }
        oldTab.destroy();
        notifyCount();
    }

    /** Tells the tab observers that each tab was restored with the session. */
    public final void notifyRestored() {
        for (Tab tab : new ArrayList<>(tabs)) {
            if (tab instanceof BrowserTab) {
                for (Tab.TabListener observer : tabObservers) {
                    observer.onTabRestored((BrowserTab) tab);
                }
            }
        }
        notifyCount();
    }

    /** The theme changed: every tab is drawn again with it. */
    public final void refreshAppearance() {
        for (Tab tab : new ArrayList<>(tabs)) {
            if (tab instanceof BrowserTab) {
                for (Tab.TabListener observer : tabObservers) {
                    observer.onThemeChanged((BrowserTab) tab);
                }
            }
        }
    }

    /** Frees the live pages of the tabs in the background; they come back when shown. */
    public final void trimMemory() {
        for (Tab tab : new ArrayList<>(tabs)) {
            if (tab != activeTab && tab instanceof BrowserTab) {
                ((BrowserTab) tab).discard();
            }
        }
    }

    private void notifyCount() {
        for (Listener listener : new ArrayList<>(observers)) {
            listener.onTabCountChanged(tabs.size(), secureCount);
        }
    }

    /**
     * Tells each listener the manager is gone (one that throws is reported and the others still
     * hear it), then deactivates the active tab and destroys every tab.
     */
    public final void destroy() {
        for (Listener listener : new ArrayList<>(observers)) {
            try {
                listener.onDestroy();
            } catch (RuntimeException e) {
                CrashReporter.report(e);
            }
        }
        observers.clear();
        if (activeTab instanceof BrowserTab) {
            ((BrowserTab) activeTab).setActive(false);
        }
        for (Tab tab : new ArrayList<>(tabs)) {
            tab.destroy();
        }
        tabs.clear();
        tabsById.clear();
        secureCount = 0;
        activeTab = null;
        homeTab = null;
    }

    /**
     * Keeps the manager in step with its tabs (a tab's popup becomes a new tab after it, a
     * replaced page keeps its place) and passes each tab event on to the tab observers.
     */
    public final class TabEventForwarder implements Tab.TabListener {
        @Override
        public final void onFaviconChanged(BrowserTab tab) {
            for (Tab.TabListener observer : tabObservers) observer.onFaviconChanged(tab);
        }

        @Override
        public final void onThemeChanged(BrowserTab tab) {
            for (Tab.TabListener observer : tabObservers) observer.onThemeChanged(tab);
        }

        @Override
        public final void onTabError(int errorCode, BrowserTab tab) {
            for (Tab.TabListener observer : tabObservers) observer.onTabError(errorCode, tab);
        }

        @Override
        public final void onTabShown(BrowserTab tab) {
            for (Tab.TabListener observer : tabObservers) observer.onTabShown(tab);
        }

        @Override
        public final void onTabHidden(BrowserTab tab) {
            for (Tab.TabListener observer : tabObservers) observer.onTabHidden(tab);
        }

        @Override
        public final void onProgressChanged(BrowserTab tab, long progress) {
            for (Tab.TabListener observer : tabObservers) observer.onProgressChanged(tab, progress);
        }

        @Override
        public final void onLoadingChanged(BrowserTab tab, boolean loading, boolean hasLoaded) {
            for (Tab.TabListener observer : tabObservers) observer.onLoadingChanged(tab, loading, hasLoaded);
        }

        /** A popup opens as a new tab after the active one, without becoming active. */
        @Override
        public final void onTabCreated(BrowserTab tab) {
            if (!tabs.contains(tab)) {
                addTab(activeTab, tab, true);
            }
            for (Tab.TabListener observer : tabObservers) observer.onTabCreated(tab);
        }

        @Override
        public final void onScrollChanged(BrowserTab tab, int scrollX, int scrollY) {
            for (Tab.TabListener observer : tabObservers) observer.onScrollChanged(tab, scrollX, scrollY);
        }

        @Override
        public final void onTabDestroyed(Tab tab) {
            for (Tab.TabListener observer : tabObservers) observer.onTabDestroyed(tab);
        }

        @Override
        public final void onTabAttached(Tab tab) {
            for (Tab.TabListener observer : tabObservers) observer.onTabAttached(tab);
        }

        @Override
        public final void onTitleChanged(BrowserTab tab, String newTitle, String oldTitle) {
            for (Tab.TabListener observer : tabObservers) observer.onTitleChanged(tab, newTitle, oldTitle);
        }

        @Override
        public final void onNavigationStarted(BrowserTab tab, NavigationHandle navigationHandle) {
            for (Tab.TabListener observer : tabObservers) observer.onNavigationStarted(tab, navigationHandle);
        }

        @Override
        public final void onNavigationFinished(BrowserTab tab, NavigationHandle navigationHandle) {
            for (Tab.TabListener observer : tabObservers) observer.onNavigationFinished(tab, navigationHandle);
        }

        @Override
        public final void onPageLoaded(BrowserTab tab) {
            for (Tab.TabListener observer : tabObservers) observer.onPageLoaded(tab);
        }

        @Override
        public final void onSecurityChanged(BrowserTab tab, PageSecurityInfo securityInfo) {
            for (Tab.TabListener observer : tabObservers) observer.onSecurityChanged(tab, securityInfo);
        }

        /** A tab that asks for focus becomes the active one. */
        @Override
        public final void onTabSelected(Tab tab) {
            if (tabs.contains(tab)) {
                activateTab(tab);
            }
            for (Tab.TabListener observer : tabObservers) observer.onTabSelected(tab);
        }

        /** A tab whose page was swapped keeps its place; the observers hear of the swap. */
        @Override
        public final void onTabReplaced(BrowserTab tabToReplace, BrowserTab replacementTab) {
            if (tabToReplace != replacementTab) {
                replaceTab(tabToReplace, replacementTab, false);
            }
            for (Tab.TabListener observer : tabObservers) observer.onTabReplaced(tabToReplace, replacementTab);
        }

        @Override
        public final void onTabRestored(BrowserTab tab) {
            for (Tab.TabListener observer : tabObservers) observer.onTabRestored(tab);
        }

        @Override
        public final void onHistoryUpdated(BrowserTab tab, long param1) {
            for (Tab.TabListener observer : tabObservers) observer.onHistoryUpdated(tab, param1);
        }

        @Override
        public final void onDownloadRequested(BrowserTab tab, String url, String fileName, String mimeType, String contentDisposition) {
            for (Tab.TabListener observer : tabObservers) observer.onDownloadRequested(tab, url, fileName, mimeType, contentDisposition);
        }

        /** A page that closed itself closes its tab. */
        @Override
        public final void onTabClosed(BrowserTab tab) {
            if (tabs.contains(tab)) {
                closeTab(tab);
            }
        }

        @Override
        public final void onNavigationRequested(Tab tab, SettingKey navigationSetting, boolean isExternal) {
            for (Tab.TabListener observer : tabObservers) observer.onNavigationRequested(tab, navigationSetting, isExternal);
        }
    }
}
