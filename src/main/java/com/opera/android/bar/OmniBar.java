/*
 * Ties a browser toolbar's omnibox, progress bar and pop-up panels to the tab manager, settings,
 * VPN state, secure-mode tracker, page list source and search engine manager. The constructor
 * builds the OmniBoxController and registers listener objects with those sources. Tab events go
 * through TabListener, which pushes the tab to the controller, the privacy monitor and the
 * toolbar, and drives the progress bar. Most listeners call controller.ensureStateCopy() before
 * they change controller.state. PanelController keeps the current panel and privacy monitor.
 * Search mode and the lazily inflated find-in-page bar share searchModeState and
 * pendingNavigation.
 */
package com.opera.android.bar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewStub;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.SecureModeTracker;
import com.opera.android.browser.BrowserTab;
import com.opera.android.browser.BrowserUtils;
import com.opera.android.browser.EmptyTabObserver;
import com.opera.android.browser.PageSecurityInfo;
import com.opera.android.browser.Tab;
import com.opera.android.browser.Tab2;
import com.opera.android.browser.TabManager;
import com.opera.android.browser.UrlMangler;
import com.opera.android.custom_views.AnchoringViewGroup;
import com.opera.android.custom_views.ToolbarProgressBar;
import com.opera.android.privacy_monitor.PrivacyMonitorRequest;
import com.opera.android.privacy_monitor.PrivacyMonitorViewModel;
import com.opera.android.search.SuggestionsContainer;
import com.opera.android.settings.SettingsManager;
import com.opera.android.suggested_sites.SuggestedSitesManager;
import com.opera.android.ui.DialogQueue;
import com.opera.android.ui.ToastQueue;
import com.opera.android.ui.UiDialogFragment;
import com.opera.android.ui.UiRequestCoordinator;
import unnamed.Checks;
import com.opera.android.vpn.StatsAdapter;
import com.opera.android.vpn.VpnController;
import com.opera.android.vpn.VpnInformationDialog;
import com.opera.android.vpn.VpnLoadingFailureNotifier;
import com.opera.android.widget.UrlFieldEditText;

import java.util.List;

import org.chromium.content_public.browser.NavigationHandle;

import unnamed.ActivityWrapper;
import unnamed.AppServices;
import unnamed.SuggestionLayout;
import unnamed.BrowserActivityUiCallbacks;
import unnamed.BrowserEventSink;
import unnamed.BrowserProvider;
import unnamed.BrowserUiHolder;
import unnamed.TypedValue3;
import unnamed.CallbackDispatcher9;
import unnamed.CallbackNotifier;
import unnamed.CancelableTask;
import unnamed.DataSavingsDialog;
import unnamed.DeepLinkRouter;
import unnamed.Dispatcher2;
import unnamed.NewsDataSource;
import unnamed.SuggestionSource;
import unnamed.EventBus;
import unnamed.IdleRunnableQueue;
import androidx.lifecycle.LifecycleOwner;
import unnamed.ListenerList;
import unnamed.LruCache2;
import unnamed.OfflinePageDialog;
import unnamed.OmniBoxDelegate;
import com.google.common.eventbus.Subscribe;
import unnamed.PageEntry;
import unnamed.PageListSource;
import unnamed.ProgressBarController;
import unnamed.UrlLoader;
import unnamed.ProviderFlags;
import unnamed.SearchEngineManager;
import unnamed.SearchHistoryStore;
import unnamed.SettingChangeListener;
import unnamed.SitesChangedEvent;
import unnamed.ActionRunnable2;
import unnamed.UrlUtils;
import unnamed.ValueLiveData;
import unnamed.ViewUtils;
import unnamed.WordMatcher;

/**
 * Connects the omnibox, the progress bar and the omnibar panels to the browser's tab events
 * and tells them when to show or hide.
 */
public final class OmniBar implements SearchEngineManager.Listener, OmniBarVisibility, com.opera.android.vpn.VpnLocationAnchor {

    /**
     * Notified whenever the omnibar is updated for a tab.
     */
    public interface TabUpdateListener {
        /**
         * Can be called with a null tab, because hide passes tabManager.activeTab, which is null
         * when no tab exists.
         */
        void onPageChanged(Tab tab);
    }

    /**
     * Registered once on the tab manager by the OmniBar constructor. Its loading field is written
     * only in onTabStarted and read by updateBypassState, updateProgress and onTabClosed, so
     * onTabStarted has to run before the other two.
     */
    public final class TabListener extends EmptyTabObserver {

        // true when the current page is loading and its loading url is not an internal one
        public boolean loading;

        // Pull the tab information out of the tab object and push it to the various views
        public final void refreshTab(Tab tab) {
            // The controller is bound first because updateMonitor reads the url and security
            // values from controller.state, not from the tab.
            controller.bindTab(tab);
            panels.updateMonitor(tab);

            bottomSheet.onPageChanged(tab);
        }

        /**
         * Passes the current loading state of the tab on to the controller.
         */
        public final void updateBypassState(Tab tab) {
            // For example, loading true on an internal url clears flag 32, and loading false
            // clears it whatever the url is. The internal check uses getUrl2 here, while
            // onTabStarted checks getEncoding.
            boolean loadingPage = loading && !UrlUtils.isInternalUrl(tab.getUrl2());
            // The state copy is ensured before the flag is written, as the other state writers in
            // this class also do.
            controller.ensureStateCopy();
            controller.setFlag(32L, loadingPage);
        }

        /**
         * Updates {@link #progress} to match the current page's loading state, and also configures
         * an indeterminate spinner where necessary.
         */
        public final void updateProgress(Tab tab, boolean start) {
            // With start true, the bar animates to tab.getTabIndex(), e.g. 40, over the toolbar's
            // animation duration; with start false it animates to 0.
            if (loading) {
                progress.animateTo(start ? tab.getTabIndex() : 0, bottomSheet.getAnimationDuration());

                // Only on a non-start update of a determinate bar. If the animator's startTime is
                // not -1, only its targetProgress moves; otherwise the bar is set at once with
                // immediate set to true. Because this block sits inside the loading branch, value
                // is always tab.getTabIndex().
                if (!start && !progress.bar.isIndeterminate()) {
                    int value;
                    if (loading) {
                        value = tab.getTabIndex();
                    } else {
                        value = 0;
                    }
                    Context context = progress.bar.getContext();
                    progress.theme.apply(context);
                    ProgressBarController.Animator animator = progress.animator;
                    if (animator.startTime != -1) {
                        animator.targetProgress = value;
                    } else {
                        ToolbarProgressBar bar = progress.bar;
                        bar.immediate = true;
                        bar.setProgress(value);
                    }
                }

                // Article pages shown through the renderer and reader mode pages
                // (opera-distiller://readermode) get an indeterminate spinner instead of a progress bar
                String loadingUrl = tab.getEncoding();
                // A null encoding leaves the bar's indeterminate state as it was.
                if (loadingUrl != null) {
                    boolean isArticle = BrowserUtils.isInternalArticleUrl(tab.getUrl())
                            && BrowserUtils.getRendererUrl(tab.getUrl()).equals(loadingUrl);
                    Uri uri = Uri.parse(loadingUrl);
                    boolean isReaderMode = "opera-distiller".equals(uri.getScheme())
                            && "readermode".equals(uri.getAuthority());

                    boolean startInfiniteSpinner = isArticle || isReaderMode;
                    // The bar and its theme are touched only when the indeterminate state actually
                    // flips, so repeated updates with the same result do nothing.
                    if (progress.bar.isIndeterminate() != startInfiniteSpinner) {
                        ToolbarProgressBar bar = progress.bar;
                        bar.setIndeterminate(startInfiniteSpinner);
                        Context context = bar.getContext();
                        progress.theme.apply(context);
                    }
                }
            } else {
                // Hide the progress bar if the page isn't loading
                progress.setLoading(false);
            }
        }

        @Override
        public final void onFaviconChanged(BrowserTab tab) {
            // The progress display is switched off before the rebind, whatever the loading field
            // says.
            progress.setLoading(false);
            refreshTab(tab);
        }

        public final void onTabStarted(Tab tab, boolean pageLoading) {
            // An internal encoding url never counts as loading, even when pageLoading is true. The
            // toolbar flag, views and tab listeners then update in that order from this value.
            loading = pageLoading && !UrlUtils.isInternalUrl(tab.getEncoding());
            updateBypassState(tab);
            refreshTab(tab);
            onTabUpdated(tab);
        }

        @Override
        public final void onSecurityChanged(BrowserTab tab, PageSecurityInfo info) {
            // Only the security info in the state changes here. No applyState call follows, unlike
            // in SettingsListener.
            controller.ensureStateCopy();
            controller.ensureStateCopy();
            controller.state.securityInfo = info;

            panels.updateMonitor(tab);
        }

        @Override
        public final void onLoadingChanged(
                BrowserTab tab, boolean autoSuspended, boolean ignoreNavigationChange) {
            // While the user edits in the omnibox, loading changes do not rebind it. The tab is
            // bound again at the next event that calls refreshTab.
            if (controller.isEditing())
                return;

            refreshTab(tab);
        }

        @Override
        public final void onProgressChanged(BrowserTab tab, long progress) {
            // The tab's blocked counts (not the load progress) go only to a live monitor. A monitor
            // opened later picks them up from tab.getChromiumView in updateMonitor.
            if (!PanelController.isActive(panels.monitor))
                return;

            panels.monitor.monitorState.updateTrackerBlockState(
                    tab.getChromiumView() != null ? tab.getChromiumView().trackerBlockCount : 0L);
        }

        @Override
        public final void onHistoryUpdated(BrowserTab tab, long lastCommitTime) {
            // This mirrors onProgressChanged for the ad block count. A tab without a chromium view
            // reports 0.
            if (!PanelController.isActive(panels.monitor))
                return;

            panels.monitor.monitorState.updateAdBlockState(
                    tab.getChromiumView() == null ? 0L : tab.getChromiumView().adBlockCount);
        }

        @Override
        public final void onNavigationStarted(BrowserTab tab, NavigationHandle handle) {
            refreshTab(tab);
        }

        @Override
        public final void onNavigationFinished(BrowserTab tab, NavigationHandle handle) {
            // Handles with c set are ignored. Otherwise the tab is treated as newly started and
            // loading, unless its url is internal, and the progress bar gets a non-start update.
            if (!handle.c) {
                onTabStarted(tab, true);
                updateProgress(tab, false);
            }
        }

        @Override
        public final void onThemeChanged(BrowserTab tab) {
            // A theme change does a full refresh and also leaves search mode, which closes an
            // inflated find-in-page bar.
            refreshTab(tab);
            updateBypassState(tab);
            onTabUpdated(tab);

            // setSearchMode returns early if search mode is already off.
            setSearchMode(false);
        }

        @Override
        public final void onTabError(int errorCode, BrowserTab tab) {
            // This repeats the non-start progress update from updateProgress without its loading
            // guard. With loading false, the bar goes to 0.
            if (!progress.bar.isIndeterminate()) {
                int value;
                if (loading) {
                    value = tab.getTabIndex();
                } else {
                    value = 0;
                }
                Context context = progress.bar.getContext();
                progress.theme.apply(context);
                ProgressBarController.Animator animator = progress.animator;
                if (animator.startTime != -1) {
                    animator.targetProgress = value;
                } else {
                    ToolbarProgressBar bar = progress.bar;
                    bar.immediate = true;
                    bar.setProgress(value);
                }
            }
        }

        @Override
        public final void onTabSelected(Tab tab) {
            // The omnibox is closed at once, without animation, before the new tab's state is
            // pulled in. Then loading comes from tab.isLoading() and the bar gets a start update.
            hide(true);

            // Immediately update everything to synchronize with the new tab
            onTabStarted(tab, tab.isLoading());
            updateProgress(tab, true);

            controller.ensureStateCopy();
            // The dropdown was looked up in the constructor, and this path relies on it being
            // non-null.
            Checks.notNull(controller.dropdown);
            controller.dropdown.setVisibility(View.GONE);

            panels.updateMonitor(tab);
            setSearchMode(false);

            tab.notifySelected();

            onTabUpdated(tab);
        }

        @Override
        public final void onTabClosed(BrowserTab tab) {
            // The progress display takes the loading value from before the close.
            // onTabStarted(tab, false) then resets loading to false.
            progress.setLoading(loading);

            onTabStarted(tab, false);
        }

        @Override
        public final void onTabDestroyed(Tab tab) {
            refreshTab(tab);
        }

        @Override
        public final void onTabRestored(BrowserTab tab) {
            refreshTab(tab);
        }
    }

    /**
     * Clears the saved find in page query once the last tab is gone.
     */
    public final class FindResetListener implements TabManager.Listener {
        /**
         * The tab count seen at the last call, starting at 0.
         */
        public int previousValue;

        @Override
        public final void onTabCountChanged(int index, int tabCount) {
            // The saved query clears only when the count drops from positive to zero. For example,
            // 2→1 keeps it, 1→0 clears it, and 0→0 keeps it. previousValue is updated even when
            // find in page was never inflated.
            if (findInPage != null && tabCount == 0 && previousValue > 0) {
                findInPage.savedAltQuery = "";
            }
            previousValue = tabCount;
        }
    }

    /**
     * Rebinds the current tab to the controller when the event is posted.
     */
    /** Shows or hides the bar's toolbar as the omnibox's visibility changes. */
    public final class BarObserver implements OmniBox.OmniBoxObserver {
        public final OmniBar omniBar = OmniBar.this;

        @Override
        public final void onVisibilityChanged(boolean visible) {
            // Passes the omnibox visibility straight to the toolbar controller.
            omniBar.bottomSheet.setShown(visible);
        }
    }

    /**
     * Registered on EventBus by the constructor. Each SitesChangedEvent rebinds the active tab.
     */
    public final class TabEventHandler {
        @Subscribe
        public void onTabEvent(SitesChangedEvent op) {
            // With no active tab there is nothing to rebind.
            Tab tab = tabManager.activeTab;
            if (tab == null)
                return;

            controller.bindTab(tab);
        }
    }

    /**
     * Registered on the secure-mode tracker in the constructor.
     */
    public final class SettingsListener implements SecureModeTracker.StateObserver {

        @Override
        public final void onStateChanged(SecureModeTracker.State state) {
            // The tracker's three values go to state flags 2, 4 and 512. Then the effective
            // security is read back into securityInfo, and applyState runs once at the end.
            boolean isSecure = state.isSecure;
            controller.ensureStateCopy();
            controller.setFlag(2L, isSecure);
            controller.setFlag(4L, state.isPrivate);
            controller.setFlag(512L, state.isExplicit);

            OmniBoxController.OmniState omnistate = controller.state;
            PageSecurityInfo info = omnistate.getEffectiveSecurity();
            controller.ensureStateCopy();
            omnistate.securityInfo = info;
            controller.applyState();
        }
    }

    public final class PageListListener implements PageListSource.Observer {
        @Override
        public final void onPageListChanged(boolean articleSupport) {
            // The boolean argument is ignored. The source's current list replaces
            // controller.state.pages.
            List<PageEntry> pages = suggestionSource.getPages();
            controller.ensureStateCopy();
            controller.state.pages = pages;
        }
    }

    /**
     * Holds at most one privacy monitor and one other panel reference. isActive treats a null
     * reference and a finished panel the same way, so callers can test either without null checks.
     */
    public final class PanelController implements OmniBoxController.PanelHost {
        public final BrowserActivity.OmniBarHostImpl host;

        public final DialogQueue dialogQueue;
        public final ToastQueue toastQueue;
        public final BrowserEventSink eventSink;
        public final VpnLoadingFailureNotifier notifier;

        /**
         * Set by showPrivacyMonitor and reset to null by the panel's onDone when it finishes.
         */
        public PrivacyMonitorPanel monitor;

        // The currently shown panel, if any
        public UiRequestCoordinator.DialogHost currentPanel;

        public PanelController(BrowserActivity.OmniBarHostImpl host, DialogQueue dialogs, ToastQueue toasts,
                VpnLoadingFailureNotifier vpnNotifier, BrowserEventSink eventSink) {
            this.host = host;
            dialogQueue = dialogs;
            toastQueue = toasts;
            notifier = vpnNotifier;
            this.eventSink = eventSink;
        }

        /**
         * Returns false for null, so a field that was never set and a finished panel both allow a
         * new one.
         */
        public static boolean isActive(UiRequestCoordinator.DialogHost panel) {
            return panel != null && !panel.isFinished();
        }

        /**
         * A second call while the monitor is live does nothing.
         */
        public final void showPrivacyMonitor() {
            // if the monitor is showing we don't want another instance
            if (isActive(monitor))
                return;

            AnchoringViewGroup.Anchor anchor = bottomSheet.getAnchor();

            // This clears the field when the panel finishes, so the next call builds a fresh
            // monitor and view model.
            Runnable onDone = () -> monitor = null;
            PrivacyMonitorViewModel state = new PrivacyMonitorViewModel(settings);

            PrivacyMonitorRequest monitorPanel;
            // With a toolbar anchor the monitor pops up from it. Without one it is built as a
            // dialog. Both share the same view model and onDone.
            if (anchor != null) {
                // pop up from the anchor
                monitorPanel =
                        new PrivacyMonitorRequest(anchor, state, eventSink,
                                /* isDialog */ false, mode);
                monitor = new PrivacyMonitorPanel(monitorPanel, state, onDone);
            } else {
                // no anchor, show as a dialog
                monitorPanel =
                        new PrivacyMonitorRequest(null, state, eventSink,
                                /* isDialog */ true, mode);
                monitor = new PrivacyMonitorPanel(monitorPanel, state, onDone);
            }

            // once the monitor is created, update it with the current tab
            Tab tab = tabManager.activeTab;
            // The view model is filled from the active tab before it is queued. With no active tab
            // it stays as the constructor left it.
            if (tab != null)
                updateMonitor(tab);

            dialogQueue.enqueue(monitor);
        }

        public final void showPanel(StubInflater content) {
            // mode is read from settings once, in the OmniBar constructor. Mode 0 queues a top
            // sheet on the dialog queue; any other value queues a bottom sheet on the toast queue.
            // currentPanel tracks either.
            if (mode == 0) {
                TopSheetDialogRequest panel = new TopSheetDialogRequest(content);
                currentPanel = panel;
                dialogQueue.enqueue(panel);
            } else {
                OmnibarBottomSheet sheet = new OmnibarBottomSheet(content);
                currentPanel = sheet;
                toastQueue.enqueue(sheet);
            }
        }

        /**
         * show true does nothing when there is no active tab. show false hands a
         * CallbackDispatcher9 to the suggestions factory.
         */
        public final void showSuggestions(boolean show) {
            // The list answers what is typed over the active tab's page.
            if (show && tabManager.activeTab != null) {
                host.showSuggestions();
            } else if (!show) {
                callbackFactory.ifCreated(new CallbackDispatcher9(2));
            }
        }

        /**
         * Another live panel blocks this one instead of being replaced.
         */
        public final void showVpnLoading(boolean isAutomatic) {
            if (isActive(currentPanel))
                return;

            // This goes to VpnInformationDialog as its onDismiss runnable, to open suggestions
            // through the host.
            Runnable postDialog = host::showSuggestions;
            StubInflater inflater = new VpnStub(notifier, isAutomatic, postDialog);

            showPanel(inflater);
        }

        /**
         * Does nothing unless the monitor is live. The url, security and private values come from
         * controller.state, while the event provider and blocked counts come from the tab. A tab
         * without a chromium view counts 0.
         */
        public final void updateMonitor(Tab tab) {
            if (isActive(monitor)) {
                PrivacyMonitorPanel monitorPanel = monitor;
                OmniBoxController.OmniState state = controller.state;

                String rendererUrl = BrowserUtils.getRendererUrl(state.current.url);
                PrivacyMonitorViewModel monitorState = monitorPanel.monitorState;
                monitorState.externalUrl.setValue(rendererUrl);
                monitorState.currentBrowser.setValue(state.getEffectiveSecurity());
                monitorState.isPrivate.setValue(state.current.isPrivate);

                BrowserProvider events = new BrowserProvider(tab, vpnState);

                monitorState.events.setValue(events);
                monitorState.updateAdBlockState(
                        tab.getChromiumView() == null ? 0L : tab.getChromiumView().adBlockCount);
                monitorState.updateTrackerBlockState(
                        tab.getChromiumView() != null ? tab.getChromiumView().trackerBlockCount : 0L);
            }
        }
    }

    public interface StubInflater {
        void onInflate(ViewStub stub, Dismissable outer);
    }

    public interface Dismissable {
        void dismiss();
    }

    /**
     * Wraps a PrivacyMonitorRequest for the dialog queue and detaches its view model once
     * finished.
     */
    public static final class PrivacyMonitorPanel extends UiDialogFragment.DialogRequestAdapter {
        public final PrivacyMonitorViewModel monitorState;

        public Runnable onDone;

        public PrivacyMonitorPanel(PrivacyMonitorRequest request, PrivacyMonitorViewModel state, Runnable onDone) {
            super(request);

            monitorState = state;
            this.onDone = onDone;
        }

        @Override
        public final void onFinished(UiRequestCoordinator.UiRequest.DismissReason reason) {
            super.onFinished(reason);

            // stop listening as soon as the panel is gone
            monitorState.settingsManager.removeListener(monitorState);
            // The model is taken off the settings manager, WordMatcher's listeners and the event
            // bus, which stops its updates after the panel closes.
            WordMatcher.listeners.remove(monitorState);
            EventBus.unregister(monitorState.eventListener);

            // onDone is nulled after it runs, so it fires at most once even if onFinished repeats.
            if (onDone != null) {
                onDone.run();
                onDone = null;
            }
        }
    }

    /**
     * Fills a panel stub with the VPN information dialog, using the omnibox state at inflate time.
     */
    public final class VpnStub implements StubInflater {
        public final VpnLoadingFailureNotifier notifier;
        public final boolean showOnLoad;
        public final Runnable onDismiss;

        public VpnStub(
                VpnLoadingFailureNotifier notifier, boolean showOnLoad, Runnable postTask) {
            this.notifier = notifier;
            this.showOnLoad = showOnLoad;
            onDismiss = postTask;
        }

        @Override
        public final void onInflate(ViewStub stub, Dismissable outer) {
            OmniBoxController.OmniState state = controller.state;
            // Only mode 1 makes the VPN dialog a dialog. showPanel still picks the container from
            // mode 0 or not.
            boolean isDialog = mode == 1;

            // Flag 128 of the current state and the page's renderer url are passed along with the
            // private-tab value.
            new VpnInformationDialog(
                    stub, outer::dismiss, vpnState,
                    state.current.isPrivate,
                    state.hasFlag(128L),
                    BrowserUtils.getRendererUrl(state.current.url),
                    notifier, onDismiss, showOnLoad, isDialog);
        }
    }

    /**
     * Fills a panel stub with the offline page dialog for the current url; onRetry is passed
     * through to it.
     */
    public final class OfflineStub implements StubInflater {
        public final Runnable onRetry;

        public OfflineStub(Runnable onRetry) {
            this.onRetry = onRetry;
        }

        @Override
        public final void onInflate(ViewStub stub, Dismissable outer) {
            String currentUrl = controller.state.current.url;
            String externalUrl = BrowserUtils.getExternalUrlWithFallback(currentUrl);
            // The timestamp is taken from the current url's offline_page_timestamp parameter. If
            // it is missing or not a valid long, such as "abc", it becomes 0.
            String timestamp = UrlMangler.getParameter(currentUrl, "offline_page_timestamp");
            long parseLong;
            if (timestamp != null) {
                try {
                    parseLong = Long.parseLong(timestamp);
                } catch (NumberFormatException e) {
                    parseLong = 0L;
                }
            } else {
                parseLong = 0L;
            }
            new OfflinePageDialog(stub, outer::dismiss,
                    externalUrl,
                    parseLong,
                    onRetry);
        }
    }

    public final class SettingsStub implements StubInflater {
        @Override
        public final void onInflate(ViewStub stub, Dismissable outer) {
            // The data savings dialog gets the stub's dismiss, the settings and the VPN
            // controller.
            new DataSavingsDialog(stub, outer::dismiss, settings, vpnState);
        }
    }

    /** Takes the find in page bar off the toolbar when it closes. */
    public final class FindCloseListener implements FindInPage.CloseListener {
        public final OmniBar outer = OmniBar.this;

        @Override
        public final void onClose(FindInPage findInPage) {
            // Find in page is no longer shown, so the next setSearchMode(true) opens it again.
            searchModeState.setValue(false);
            // The bar is removed from the toolbar's mode collection and hidden. The inflated view
            // is kept, and getFindInPage returns it again.
            bottomSheet.mode.remove(findInPage);
            findInPage.setVisibility(View.GONE);
        }
    }

    /** What the omnibox buttons' clicks reach: the browser's actions and the usage counter. */
    public final class ButtonCallbacks {
        /**
         * One instance is bound to every omnibox button in the constructor.
         */
        public final OmniBar omniBar = OmniBar.this;
        public final BrowserActivity.ToolbarActionHandler actions;
        public final BrowserEventSink badgeCounter;

        public ButtonCallbacks(BrowserActivity.ToolbarActionHandler actions, BrowserEventSink badgeCounter) {
            this.actions = actions;
            this.badgeCounter = badgeCounter;
        }

        /** Opens the main menu from the omnibox's menu button. */
        public final void openPanel() {
            // The menu opens from the left state button, or from the whole bar view if that id is
            // not found. The cast requires actions to also implement MenuActions.
            View anchor = barView.findViewById(R.id.left_state_button);
            ((BrowserActivity.MenuActions) actions).openMainMenu(anchor != null ? anchor : barView);
        }
    }

    /** Closes the omnibox's panel and the privacy monitor, if one is showing. */
    public final void dismissPopups() {
        // Both are checked separately, so either one, both or neither is cancelled.
        if (PanelController.isActive(panels.currentPanel)) {
            panels.currentPanel.finish(UiRequestCoordinator.UiRequest.DismissReason.CANCELLED);
        }
        if (PanelController.isActive(panels.monitor)) {
            panels.monitor.finish(UiRequestCoordinator.UiRequest.DismissReason.CANCELLED);
        }
    }

    /**
     * Handed to the suggestions UI as its link back to this omnibar.
     */
    public final class SearchSink {
        public final OmniBar omniBar = OmniBar.this;
    }

    /**
     * Creates an {@link OmniBar} for a toolbar.
     */
    public interface BarFactory {
        OmniBar create(ToolbarController bar);
    }

    public final BrowserUiHolder.BrowserUiCallbacks omniboxFactory;
    public final SettingChangeListener prefListener;
    public final StatsAdapter vpnListener;
    public final ValueLiveData<SuggestionLayout> layoutData;

    public final OmniBoxController controller;
    /**
     * Comes from the address bar position setting. It selects the panel container in showPanel and
     * the VPN dialog style.
     */
    public final int mode;

    public final PageListSource suggestionSource;

    public final ToolbarController bottomSheet;
    /**
     * False after construction and hide, true after dock.
     */
    public final CallbackNotifier<Boolean> loadingFlag = new CallbackNotifier<>();
    public final ListenerList<OmniBarVisibility.Listener> visibilityListeners = new ListenerList<>();
    public final ListenerList<TabUpdateListener> tabListeners = new ListenerList<>();

    // Builds the suggestions UI on first use
    public final ActivityWrapper callbackFactory = new ActivityWrapper() {
        // Builds the suggestions UI from the activity's parts. It reads the activity's omnibar,
        // not this one.
        @Override
        public final Object create() {
            BrowserUiHolder.BrowserUiCallbacks callbacks = omniboxFactory;
            SearchSink sink = new SearchSink();
            BrowserActivity activity = ((BrowserActivityUiCallbacks) callbacks).activity;
            Dispatcher2 dispatcher = activity.dispatcher;
            SuggestionsContainer container = activity.findViewById(R.id.suggestions_container);
            UrlFieldEditText urlField = activity.omniBar.controller.urlField;
            TabManager activityTabManager = activity.tabManager;
            SuggestedSitesManager sitesManager = activity.getSuggestedSitesManager();
            UiRequestCoordinator coordinator = activity.uiRequestCoordinator;
            // The activity's request helper is created here on first need and kept on the activity
            // for later calls.
            if (activity.requestHelper == null) {
                activity.requestHelper = new UrlLoader(activity.requestHost, activity.getRequestState());
            }
            UrlLoader activityRequestHelper = activity.requestHelper;
            SearchEngineManager engineManager = activity.getSearchEngineManager();
            ProviderFlags searchConfig = activity.searchConfig;
            SearchHistoryStore historyStore = activity.searchHistoryStore;
            OmniBar activityOmniBar = activity.omniBar;
            ValueLiveData<SuggestionLayout> activityLayoutData = activityOmniBar.layoutData;
            // The shared layout data is seeded from the toolbar's layout info only if nothing set
            // it earlier.
            if (activityLayoutData.getValue() == null) {
                activityLayoutData.setValue(activityOmniBar.bottomSheet.getLayoutInfo());
            }
            BrowserEventSink eventSink = AppServices.getEventSink();
            NewsDataSource topNews = AppServices.getUserState();
            return new BrowserUiHolder(dispatcher, activity, container, sink, urlField, activityTabManager,
                    sitesManager, coordinator, activityRequestHelper, engineManager, searchConfig, historyStore,
                    activityLayoutData, eventSink, topNews);
        }
    };

    public final View barView;
    public final ProgressBarController progress;

    public final SettingsManager settings;
    public final VpnController vpnState;
    public final TabManager tabManager;
    public final PanelController panels;
    public final UrlLoader requestHelper;

    /**
     * Null until getFindInPage inflates the stub.
     */
    public FindInPage findInPage;

    public TabEventHandler activeTabListener;
    /**
     * The task scheduled on the tab when search mode turns on. Any later change of search mode
     * cancels it.
     */
    public CancelableTask pendingNavigation;

    /**
     * Search mode is off at start. setSearchMode and the find-in-page close listener are the only
     * writers.
     */
    public final LruCache2<Boolean> searchModeState = new LruCache2<>(Boolean.FALSE);

    /**
     * The order matters. panels must exist before the controller, which takes it. The controller
     * must exist before the buttons, pages and dropdown are set on it. Listeners are registered
     * last, so no callback runs before the fields it touches are set.
     */
    public OmniBar(ToolbarController bottomSheet, int mode, SettingsManager settings,
            VpnController vpnState, SearchEngineManager observers, PageListSource suggestionSource,
            SearchHistoryStore searchEngines, UrlLoader requestHelper, TabManager tabManager, View barView,
            BrowserActivity.OmniBarHostImpl context, DialogQueue dialogs,
            ToastQueue toasts, VpnLoadingFailureNotifier notifier, BrowserEventSink eventSink,
            SecureModeTracker securityTracker, OmniBoxDelegate delegate,
            BrowserActivity.ButtonListener buttonListener, LifecycleOwner owner,
            Dispatcher2 dispatch, BrowserActivityUiCallbacks factory) {

        // The two anonymous listeners read controller only when invoked. They are registered near
        // the end of the constructor, after controller is assigned.
        prefListener = new SettingChangeListener() {
            @Override
            public final void onSettingChanged(String s) {
                // Other setting keys are ignored.
                if ("compression".equals(s)) {
                    controller.ensureStateCopy();
                    controller.applyState();
                } else if ("vpn_search_bypass".equals(s)) {
                    controller.updateVpnFlag();
                }
            }
        };

        vpnListener = new StatsAdapter() {
            @Override
            public final void onVpnStateChanged() {
                controller.updateVpnFlag();
            }
        };

        layoutData = new ValueLiveData<>();

        // State source initial setup
        this.bottomSheet = bottomSheet;
        this.settings = settings;
        // The mode argument is not read; this.mode comes from settings.
        this.mode = settings.getAddressBarPosition().value;
        this.vpnState = vpnState;
        this.requestHelper = requestHelper;
        this.tabManager = tabManager;

        this.barView = barView;

        StatsAdapter statsListener = vpnListener;
        SettingChangeListener listener = prefListener;

        panels = new PanelController(context, dialogs, toasts, notifier, eventSink);

        this.suggestionSource = suggestionSource;

        PageListListener pageListListener = new PageListListener();
        this.suggestionSource.observers.addObserver(pageListListener);

        OmniBoxRoot root = barView.findViewById(R.id.omnibox_root);
        controller = new OmniBoxController(
                mode, settings,
                this.vpnState, searchEngines, requestHelper,
                root,
                bottomSheet.createPresenter(
                        root, vpnState, owner.getLifecycle(),
                        observers, settings, buttonListener
                ),
                panels, eventSink, delegate, dispatch
        );

        // Searched from the root view, since the suggestions container lies outside barView.
        controller.dropdown = barView.getRootView().findViewById(R.id.suggestions_container);

        ButtonCallbacks buttonCallbacks = new ButtonCallbacks((BrowserActivity.ToolbarActionHandler) buttonListener,
                AppServices.getNotifications());
        // All buttons share one callbacks object bound to this omnibar.
        for (OmniButtonView view : controller.buttonBar.views.values()) {
            view.bindClicks(buttonCallbacks);
        }

        // Seeds the state with the current page list; PageListListener keeps it up to date
        // afterwards.
        List<PageEntry> pages = this.suggestionSource.getPages();
        controller.ensureStateCopy();
        controller.state.pages = pages;

        progress = new ProgressBarController(barView.findViewById(R.id.progress_bar));

        omniboxFactory = factory;

        // Registers this omnibar for onSearchEngineChanged.
        observers.listeners.add(this);

        tabManager.addTabObserver(new TabListener());
        tabManager.addListener(new FindResetListener());

        SettingsListener settingsListener = new SettingsListener();
        securityTracker.observers.addObserver(settingsListener);

        settings.addListener(listener);
        this.vpnState.addObserver(statsListener);

        loadingFlag.setValue(false);

        activeTabListener = new TabEventHandler();
        EventBus.register(activeTabListener);

        // Building the suggestions UI is posted to the idle queue with no delay, so the
        // constructor itself does not build it.
        IdleRunnableQueue.Holder.INSTANCE.postDelayed(callbackFactory::get, 0L);
    }

    @Override
    public final void onSearchEngineChanged(SuggestionSource engine, boolean isCurrent) {
        // Only a change to the current engine, made while not editing, reacts. Typed text is
        // resubmitted as typed input. Without typed text, the bar is docked.
        if (isCurrent && !controller.isEditing()) {
            OmniBoxController.OmniState state = controller.state;

            if (state.current.typedText != null) {
                controller.submitInput(DeepLinkRouter.Typed);
            } else {
                dock();
            }
        }

        // refresh the search engine button icon
        ButtonManager registry = controller.buttonManager;
        // The search engine button's icon is refreshed on every engine change, current or not.
        ButtonState button = registry.buttons.get(OmniBarButton.Type.SEARCH_ENGINE);
        Drawable drawable = registry.getSearchEngineIcon();
        button.icon = drawable;
        button.apply(registry.host);
    }

    /**
     * Docking switches the controller into editing without immediacy, so isShowing becomes true.
     * Listeners are told after loadingFlag turns true.
     */
    public final void dock() {
        bottomSheet.applyPosition(ToolbarController.BarPosition.Docked);
        controller.setEditing(true, false);
        bottomSheet.resetPosition();
        loadingFlag.setValue(true);
        notifyListeners();
    }

    /**
     * The reverse of dock: editing ends, loadingFlag turns false and listeners are told.
     */
    public final void hide(boolean immediate) {
        controller.setEditing(false, immediate);
        // The active tab may be null here when no tab exists.
        onTabUpdated(tabManager.activeTab);
        bottomSheet.onFullscreenChanged(immediate);
        loadingFlag.setValue(false);
        notifyListeners();
    }

    public final void initAfterLayout() {
        // Until barView has been laid out, this re-runs itself from a global layout callback.
        if (!barView.isLaidOut()) {
            ViewUtils.addGlobalLayoutCallback(barView, this::initAfterLayout);
            return;
        }
        controller.ensureStateCopy();
        Checks.notNull(controller.dropdown);
        controller.dropdown.setVisibility(View.GONE);
        callbackFactory.ifCreated(new CallbackDispatcher9(2));
    }

    public final FindInPage getFindInPage() {
        // A ViewStub can be inflated only once, so the inflated bar is cached and reused.
        if (findInPage == null) {
            ViewStub stub = barView.findViewById(R.id.find_in_page_stub);
            findInPage = (FindInPage) stub.inflate();
            findInPage.closeListener = new FindCloseListener();
        }
        return findInPage;
    }

    /**
     * Find the page menu button, for UI dialogs to point at. Returns {@code null} if it isn't shown.
     */
    public final View getPageMenuButton() {
        // The toolbar's extra view wins over any omnibox button.
        View button = bottomSheet.getExtraView();
        if (button != null)
            return button;

        // go through all of the buttons until we find one
        for (OmniButtonView view : controller.buttonBar.views.values()) {
            // Buttons with no target state are skipped. The first one whose target type is
            // PAGE_MENU is returned.
            TypedValue3 shown = view.targetState;
            if (shown != null && ((ButtonState) shown.value).type == OmniBarButton.Type.PAGE_MENU)
                return view;
        }

        return null;
    }

    /**
     * Find the security indicator button for UI dialogs to point at. Returns {@code null} if
     * none is shown.
     */
    public final OmniButtonView getSecurityButton() {
        // Returns the first button whose target state shows any of the three connection types.
        for (OmniButtonView view : controller.buttonBar.views.values()) {
            TypedValue3 shown = view.targetState;
            if (shown == null)
                continue;
            OmniBarButton.Type style = ((ButtonState) shown.value).type;
            if (style == OmniBarButton.Type.CONNECTION_SECURE
                    || style == OmniBarButton.Type.CONNECTION_UNKNOWN
                    || style == OmniBarButton.Type.CONNECTION_INSECURE) {
                return view;
            }
        }
        return null;
    }

    /**
     * Find the VPN button for UI dialogs to point at. Returns {@code null} if none is shown.
     */
    public final OmniButtonView getVpnButton() {
        // Returns the first button whose target state shows any of the four VPN types.
        for (OmniButtonView view : controller.buttonBar.views.values()) {
            TypedValue3 shown = view.targetState;
            if (shown == null)
                continue;
            OmniBarButton.Type style = ((ButtonState) shown.value).type;
            if (style == OmniBarButton.Type.VPN_ON
                    || style == OmniBarButton.Type.VPN_OFF
                    || style == OmniBarButton.Type.VPN_BYPASSED
                    || style == OmniBarButton.Type.VPN_WARNING) {
                return view;
            }
        }

        return null;
    }

    /** The omnibox's mode button, which panels are anchored at; null when the bar has none. */
    public final OmniButtonView getOmniButton() {
        // Looks up the button in the controller's SLOT_MODE slot.
        return controller.buttonBar.views.get(OmniBoxController.SLOT_MODE);
    }

    public final boolean isShowing() {
        return controller.isEditing();
    }

    public final boolean isMinimized() {
        return bottomSheet.isFullyShown();
    }

    /**
     * Called from dock and hide after their state changes.
     */
    public final void notifyListeners() {
        for (OmniBarVisibility.Listener visibilityListener : visibilityListeners) {
            visibilityListener.onVisibilityChanged();
        }
    }

    public final void setSearchMode(boolean searchMode) {
        // A call with the value already set does nothing, including leaving any pending task
        // alone.
        if (searchModeState.getValue() == searchMode)
            return;

        // Any task from an earlier switch is cancelled before the new value is stored.
        if (pendingNavigation != null) {
            pendingNavigation.cancel();
            pendingNavigation = null;
        }

        searchModeState.setValue(searchMode);
        Tab2 tab = tabManager.activeTab;
        if (searchMode) {
            // Turning search mode on requires an active tab, since tab is used without a null
            // check.
            pendingNavigation = tab.scheduleTask(new ActionRunnable2(this, 13, tab));
        } else {
            // Closing goes through getFindInPage only if the bar was already inflated, so turning
            // search mode off never inflates it.
            if (findInPage != null)
                getFindInPage().close();
        }
    }

    public final void onTabUpdated(Tab tab) {
        // The toolbar's floating state updates before the tab listeners are told; tab can be null
        // when called from hide.
        bottomSheet.progressListener.updateFloating(tab);

        for (TabUpdateListener listener : tabListeners) {
            listener.onPageChanged(tab);
        }
    }
}
