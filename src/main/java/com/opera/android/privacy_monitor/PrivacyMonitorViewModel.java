/*
 * Holds the privacy monitor's page state as LiveData: page URL, security info, private flag, ad
 * and tracker blocking states, and the site's allowed permissions. The three derived states each
 * take the URL and private flag as sources. The model also listens to settings changes, to
 * WordMatcher per-site changes and to EventBus site events. Blocking states are recomputed from a
 * settings value plus a per-site bit set that N.M$NXlYYm returns for the host and private flag,
 * with bit 1 for ads and bit 2 for trackers.
 */
package com.opera.android.privacy_monitor;

import J.N;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import com.google.common.collect.ImmutableList;
import com.opera.android.browser.BrowserUtils;
import com.opera.android.browser.PageSecurityInfo;
import com.opera.android.settings.SettingsManager;

import unnamed.BrowserHandle;
import unnamed.CallbackAdapter5;
import unnamed.CallbackDispatcher4;
import unnamed.ChangeDispatcher;
import unnamed.EventBus;
import unnamed.LruCache2;
import unnamed.MultiTaskListener;
import unnamed.NotificationBuilder2;
import unnamed.Permission;
import unnamed.PermissionType;
import unnamed.PrivacyPresenter;
import unnamed.SettingChangeListener;
import unnamed.SitesChangedEvent;
import unnamed.SwitchingCallbackAdapter;
import unnamed.SwitchingListener;
import com.google.common.eventbus.Subscribe;
import unnamed.UrlUtils;
import unnamed.ValueLiveData;
import unnamed.WordMatcher;

public final class PrivacyMonitorViewModel implements SettingChangeListener, WordMatcher.WordMatchListener {
    public final PrivacyPresenter<BlockingState> adBlockState;
    public final PrivacyPresenter<BlockingState> trackerBlockState;
    public final LruCache2<String> externalUrl;
    public final LruCache2<PageSecurityInfo> currentBrowser;
    public final LruCache2<Boolean> isPrivate;
    public final ValueLiveData<BrowserHandle> events;
    public final PrivacyPresenter<ImmutableList<Pair<PermissionType, Permission>>> allowedHosts;
    public final SettingsEventListener eventListener;

    public final SettingsManager settingsManager;

    public PrivacyMonitorViewModel(SettingsManager settingsManager) {
        this.externalUrl = new LruCache2<>("");
        this.currentBrowser = new LruCache2<>(PageSecurityInfo.createUnknown());
        this.isPrivate = new LruCache2<>(Boolean.FALSE);
        this.events = new ValueLiveData<>();
        this.adBlockState = new PrivacyPresenter<>();
        this.trackerBlockState = new PrivacyPresenter<>();
        this.eventListener = new SettingsEventListener();
        this.allowedHosts = new PrivacyPresenter<>();
        allowedHosts.setValue(ImmutableList.of());
        // allowedHosts gets an empty list before its sources are added, so observers see a list
        // from the start.
        allowedHosts.addSource(externalUrl, new ChangeDispatcher(this, 8));
        allowedHosts.addSource(isPrivate, new MultiTaskListener(this, 7));

        adBlockState.addSource(isPrivate, new CallbackAdapter5(this, 3));
        adBlockState.addSource(externalUrl, new SwitchingListener(this, 3));

        trackerBlockState.addSource(isPrivate, new CallbackDispatcher4(this, 4));
        trackerBlockState.addSource(externalUrl, new SwitchingCallbackAdapter(this, 5));
        // settingsManager must be assigned before the refresh calls below, since both updates read
        // settings from it.
        this.settingsManager = settingsManager;
        settingsManager.addListener(this);
        WordMatcher.listeners.add(this);
        // On the first refresh no state exists yet, so both blocking states start with timestamp
        // 0.
        refreshAdBlock();
        refreshTrackerBlock();
        EventBus.register(eventListener);

    }

    @Override
    public final void onChanged(int originalStartOffset, int originalEndOffset, String url) {
        // Per-site changes for any other host than the current page's are ignored.
        if (!TextUtils.equals(UrlUtils.getHost(getExternalUrl()), url)) {
            return;
        }
        // Bit 1 marks an ad blocking change, bit 2 a tracker blocking change
        if ((originalEndOffset & 1) != 0) {
            refreshAdBlock();
        }
        // A value of 3 sets both bits and refreshes both states; 0 refreshes neither.
        if ((originalEndOffset & 2) != 0) {
            refreshTrackerBlock();
        }
    }

    public final String getExternalUrl() {
        var url = externalUrl.getValue();
        return BrowserUtils.getExternalUrlWithFallback(url);
    }

    /**
     * feature is a bit mask over the site flags; a null host counts as flags 0.
     */
    public final void toggleBlockingFlag(int feature, boolean enabled) {
        var isPrivate = this.isPrivate.getValue().booleanValue();
        var url = getExternalUrl();
        var host = UrlUtils.getHost(url);
        // Example: feature 1 and flags 3 give currentlyEnabled true, so enabled true continues to
        // the first branch and enabled false returns at once.
        var currentlyEnabled = ((host == null ? 0 : N.M$NXlYYm(host, isPrivate)) & feature) == feature;
        // The site flags are only changed when they still match the requested state
        if (enabled != currentlyEnabled) return;

        if (enabled) {
            WordMatcher.notifySelectionChanged(0, url, isPrivate, feature);
        } else {
            WordMatcher.notifySelectionChanged(feature, url, isPrivate, 0);
        }
    }

    @Override
    public final void onSettingChanged(String key) {
        // Keys other than these two are ignored.
        if ("ad_blocking".equals(key)) {
            refreshAdBlock();
        } else if ("tracker_blocker".equals(key)) {
            refreshTrackerBlock();
        }
    }

    public final class SettingsEventListener {
        @Subscribe
        public void onUrlChanged(SitesChangedEvent event) {
            // Only events whose origin equals the value N.MpCt7siL derives from the current URL
            // reload the permissions.
            if (event.origin.equals(N.MpCt7siL(externalUrl.getValue()))) {
                refreshAllowedHosts();
            }
        }
    }

    public final void updateAdBlockState(long timestamp) {
        var enabled = settingsManager.getAdBlocking();
        var pageUrl = getExternalUrl();
        var isInsidePrivateSession = isPrivate.getValue().booleanValue();
        var host = UrlUtils.getHost(pageUrl);
        // Bit 1 of the site flags is tested; activeOnSite is its negation, so flags 1 give false,
        // and a null host gives flags 0 and so true.
        var visible = ((host == null ? 0 : N.M$NXlYYm(host, isInsidePrivateSession)) & 1) == 1;
        var state = new BlockingState(timestamp, enabled, !visible);
        adBlockState.setValue(state);
    }

    /**
     * Rebuilds the state while keeping the previous timestamp, or 0 when no state has been set
     * yet.
     */
    public final void refreshAdBlock() {
        var data = adBlockState.getValue();
        updateAdBlockState(data == null ? 0 : data.timestamp);
    }

    public final void refreshAllowedHosts() {
        var url = N.MpCt7siL(externalUrl.getValue());
        // An empty or non-web URL yields an empty list instead of a permission lookup.
        if (TextUtils.isEmpty(url) || !UrlUtils.isWebUri(Uri.parse(url))) {
            allowedHosts.setValue(ImmutableList.of());
            return;
        }

        // Boolean.TRUE.equals treats a missing private flag as false.
        allowedHosts.setValue(ImmutableList.copyOf(NotificationBuilder2.getSitePermissions(url, NotificationBuilder2.DEFAULT_TYPES, Boolean.TRUE.equals(isPrivate.getValue()))));
    }

    public final void updateTrackerBlockState(long timestamp) {
        var enabled = settingsManager.getBooleanPref("tracker_blocker");
        var pageUrl = getExternalUrl();
        var isInsidePrivateSession = isPrivate.getValue().booleanValue();
        var host = UrlUtils.getHost(pageUrl);
        // Same as the ad block update, but with the "tracker_blocker" setting and bit 2 of the
        // site flags.
        var visible = ((host == null ? 0 : N.M$NXlYYm(host, isInsidePrivateSession)) & 2) == 2;
        var state = new BlockingState(timestamp, enabled, !visible);
        trackerBlockState.setValue(state);
    }

    public final void refreshTrackerBlock() {
        var data = trackerBlockState.getValue();
        updateTrackerBlockState(data == null ? 0 : data.timestamp);
    }

    /**
     * Immutable; every update builds a new instance rather than changing the current one.
     */
    public static final class BlockingState {
        public final long timestamp;
        public final boolean enabled;
        public final boolean activeOnSite;

        public BlockingState(long timestamp, boolean enabled, boolean activeOnSite) {
            this.timestamp = timestamp;
            this.enabled = enabled;
            this.activeOnSite = activeOnSite;
        }
    }

    /** The list filter state: the filter the results were last narrowed to (null: none). */
    public final ValueLiveData<FilterState> state = new ValueLiveData<>(new FilterState(null));

    /**
     * Immutable holder for the filter; the initial state holds null.
     */
    public static final class FilterState {
        public final String filter;

        public FilterState(String filter) {
            this.filter = filter;
        }
    }
}
