/*
 * Gathers default-browser, VPN, data-savings, ad-blocking, tracker-blocking and night-mode status
 * into one SettingsNewState held in stateLiveData. The constructor creates its listeners, computes
 * the state once, then registers them with the settings manager, the VPN controller, NightMode,
 * the optional scheduler and the default-browser prompt. reset removes exactly those
 * registrations. The VPN and night-mode listeners call refreshState, which rereads every source
 * and publishes a whole new state instead of patching one item.
 */
package unnamed;

import com.browser.operb.R;
import com.opera.android.defaultbrowser.DefaultBrowserHelper;
import com.opera.android.defaultbrowser.DefaultBrowserPrompt;
import com.opera.android.nightmode.NightMode;
import com.opera.android.nightmode.NightModeScheduler;
import com.opera.android.settings.SettingsManager;
import com.opera.android.vpn.VpnController;

/**
 * Builds SettingsNewState for the protection settings screen. It rebuilds the state
 * whenever settings, VPN, night mode or default-browser state change.
 */
public final class ProtectionSettingsPresenter extends SettingsFragmentBase<SettingsNewState> {

    public final ProtectionService featureToggles;
    public final AdBlockFilters adBlockFilters;
    public final BrowserService trackerFilters;
    public final TaskExecutor2 dataSavingStats;
    public final IdsConsumer mediaPrefs;
    public final NightModeScheduler nightModeScheduler;
    public final VpnController vpnManager;
    public final StatsManager dataSaverStats;
    /**
     * Each provider gates its feature on top of the user setting: a blocker counts as on only when
     * both the setting and the provider's value are true.
     */
    public final javax.inject.Provider<Boolean> adBlockEnabled;
    public final javax.inject.Provider<Boolean> trackerBlockEnabled;
    public final DefaultBrowserPrompt defaultBrowserManager;
    /**
     * Receives a fresh SettingsNewState on every refreshState call, the first one during
     * construction.
     */
    public final ValueLiveData<SettingsNewState> stateLiveData;
    /**
     * Only state changes rebuild the screen; a VPN failure triggers no refresh.
     */
    public final VpnController.StateObserver vpnListener;
    public final NightModeListener nightModeListener;
    public final ChangeRecord settingsListener;
    public final DefaultBrowserSuccessListener2 defaultBrowserListener;

    public ProtectionSettingsPresenter(DnsProvider host, ProtectionService featureToggles,
                                       AdBlockFilters adBlockFilters, BrowserService trackerFilters, TaskExecutor2 dataSavingStats,
                                       IdsConsumer mediaPrefs, SettingsManager settingsManager,
                                       VpnController vpnManager, StatsManager dataSaverStats,
                                       javax.inject.Provider<Boolean> adBlockEnabled,
                                       javax.inject.Provider<Boolean> trackerBlockEnabled,
                                       NightModeScheduler nightModeScheduler,
                                       DefaultBrowserPrompt defaultBrowserPrompt) {
        // The base class keeps settingsManager and host, which refreshState, reset and onSearch
        // reach through it.
        super(settingsManager, host);

        this.featureToggles = featureToggles;
        this.adBlockFilters = adBlockFilters;
        this.trackerFilters = trackerFilters;
        this.dataSavingStats = dataSavingStats;
        this.mediaPrefs = mediaPrefs;
        this.vpnManager = vpnManager;
        this.dataSaverStats = dataSaverStats;
        this.adBlockEnabled = adBlockEnabled;
        this.trackerBlockEnabled = trackerBlockEnabled;
        this.nightModeScheduler = nightModeScheduler;
        this.defaultBrowserManager = defaultBrowserPrompt;
        // Created before refreshState runs at the end of the constructor, since refreshState
        // writes into it.
        this.stateLiveData = new ValueLiveData<>();
        vpnListener = new VpnController.StateObserver() {
            @Override
            public void onStateChanged() {
                ProtectionSettingsPresenter.this.refreshState();
            }

            @Override
            public void onVpnFailed() {
            }
        };
        nightModeListener = new NightModeListener();
        settingsListener = new ChangeRecord(this, 5);
        defaultBrowserListener = new DefaultBrowserSuccessListener2(this);

        // The state is built before any listener is registered, so observers of stateLiveData find
        // a value even if no change event ever arrives.
        refreshState();
        settingsManager.addListener(settingsListener);
        vpnManager.addObserver(vpnListener);
        NightMode.addListener(nightModeListener);
        // The scheduler may be null; then night mode is followed only through NightMode's global
        // listeners, and refreshState reports it off with an empty caption.
        if (nightModeScheduler != null) {
            nightModeScheduler.listeners.addObserver(nightModeListener);
        }
        // Unlike the scheduler, defaultBrowserPrompt is used without a null check, so it must not
        // be null.
        defaultBrowserPrompt.listeners.addObserver(defaultBrowserListener);
    }

    @Override
    public void onSearch() {
        // Uses the host field directly, while the base onSearch goes through getHost.
        host.openSearch();
    }

    @Override
    public void reset() {
        // Mirrors the constructor's registrations one by one, with the same null check on the
        // scheduler, so no source keeps a listener that points back at this presenter.
        settingsManager.removeListener(settingsListener);
        vpnManager.removeObserver(vpnListener);
        NightMode.removeListener(nightModeListener);
        if (nightModeScheduler != null) {
            nightModeScheduler.listeners.removeObserver(nightModeListener);
        }
        defaultBrowserManager.listeners.removeObserver(defaultBrowserListener);
    }

    public final void refreshState() {
        // The caption with default-browser wording is chosen only when the device is supported and
        // this browser is already the default; either being false picks
        // settings_browser_caption_without_default.
        final DefaultBrowserHelper defaultBrowserSettings = defaultBrowserManager.getSettings();
        final boolean isDefaultBrowserEnabled = DefaultBrowserHelper.isSupportedDevice()
                && defaultBrowserSettings.isDefaultBrowser();
        final int defaultBrowserCaptionResId = isDefaultBrowserEnabled
                ? R.string.settings_browser_caption
                : R.string.settings_browser_caption_without_default;

        final int vpnCaptionResId;
        final int vpnColor;
        // Caption order: a plain VPN comes first, then an enabled VPN, then a warning when
        // compression is on and the VPN is not active, else disabled. Only the warning uses
        // warningColor; e.g. with the VPN off and compression on, the caption is
        // vpn_disables_data_savings in the warning color.
        if (vpnManager.isPlainVpnOn()) {
            vpnCaptionResId = R.string.settings_vpn_enabled;
            vpnColor = android.R.attr.textColorSecondary;
        } else if (vpnManager.state.enabled) {
            vpnCaptionResId = R.string.settings_vpn_enabled_for_private_tabs;
            vpnColor = android.R.attr.textColorSecondary;
        } else if (settingsManager.getCompression() && !vpnManager.isVpnActive()) {
            vpnCaptionResId = R.string.vpn_disables_data_savings;
            vpnColor = R.attr.warningColor;
        } else {
            vpnCaptionResId = R.string.settings_vpn_disabled;
            vpnColor = android.R.attr.textColorSecondary;
        }

        // The pro title shows while the VPN is active; isVpnAllowed and state.enabled go in as the
        // last two values.
        final ToggleItemState vpnItem = new ToggleItemState(
                vpnManager.isVpnActive()
                        ? R.string.vpn_pro_title
                        : R.string.vpn_title,
                vpnCaptionResId, vpnColor, vpnManager.isVpnAllowed(),
                vpnManager.state.enabled);

        final int dataSavingsCaptionResId;
        final int dataSavingsCaptionColor;
        final long savedBytes;
        // Saved bytes are read from the stats only while compression is on and are 0 otherwise.
        // With compression on, 0 saved bytes keeps the plain enabled caption, while e.g. 2048
        // saved bytes switches to data_saved.
        if (settingsManager.getCompression()) {
            savedBytes = dataSaverStats.getDataSavingsStats().getSavedBytes();
            dataSavingsCaptionResId = savedBytes > 0
                    ? R.string.data_saved : R.string.settings_data_savings_enabled;
            dataSavingsCaptionColor = android.R.attr.textColorSecondary;
        } else if (vpnManager.state.enabled && !vpnManager.isVpnActive()) {
            dataSavingsCaptionResId = R.string.data_savings_disables_vpn;
            dataSavingsCaptionColor = R.attr.warningColor;
            savedBytes = 0L;
        } else {
            dataSavingsCaptionResId = R.string.settings_data_savings_disabled;
            dataSavingsCaptionColor = android.R.attr.textColorSecondary;
            savedBytes = 0L;
        }
        final boolean isDataSavingsOn = settingsManager.getCompression();
        final SavingsItemState dataSavingsItem = new SavingsItemState(
                dataSavingsCaptionResId, dataSavingsCaptionColor, savedBytes, isDataSavingsOn);

        final boolean isAdBlockingOn =
                settingsManager.getAdBlocking() && adBlockEnabled.get();
        final int adsTotal = (int) dataSaverStats.getAdBlockCount();
        final int adBlockingItemCaptionResId = isAdBlockingOn
                ? R.string.settings_ad_blocking_enabled
                : R.string.settings_ad_blocking_disabled;
        // Stats count as active only when blocking is on and at least one ad was blocked; blocking
        // on with 0 blocked gives false.
        final boolean adBlockStatsActive = isAdBlockingOn && adsTotal > 0;
        final BlockedItemState adBlockItem =
                new BlockedItemState(adsTotal, adBlockingItemCaptionResId, isAdBlockingOn, adBlockStatsActive);

        // The same rule as ad blocking, using the "tracker_blocker" preference and
        // trackerBlockEnabled.
        final boolean isTrackerBlockingOn =
                settingsManager.getBooleanPref("tracker_blocker")
                        && trackerBlockEnabled.get();
        final int trackersTotal = (int) dataSaverStats.getTrackerBlockCount();
        final int trackerBlockingItemCaptionResId = isTrackerBlockingOn
                ? R.string.settings_tracker_blocking_enabled
                : R.string.settings_tracker_blocking_disabled;
        final boolean trackerBlockStatsActive = isTrackerBlockingOn && trackersTotal > 0;
        final BlockedItemState trackerBlockItem = new BlockedItemState(
                trackersTotal, trackerBlockingItemCaptionResId, isTrackerBlockingOn,
                trackerBlockStatsActive);

        // Without a scheduler, night mode is off with no caption; a null schedule description is
        // also turned into "", so TextItemState never gets null text.
        final boolean isNightModeOn = nightModeScheduler != null
                && nightModeScheduler.enabled;
        final String nightModeCaptionText = nightModeScheduler != null
                ? nightModeScheduler.getScheduleDescription() : null;
        final TextItemState nightModeItem = new TextItemState(isNightModeOn, nightModeCaptionText == null
                ? "" : nightModeCaptionText);

        // All six parts are read in this one call and published together as a single new value.
        stateLiveData.setValue(new SettingsNewState(
                defaultBrowserCaptionResId, vpnItem, dataSavingsItem, adBlockItem, trackerBlockItem,
                nightModeItem
        ));
    }

    /**
     * One instance implements both listener interfaces, so the same object is added to NightMode
     * and to the scheduler and removed from both in reset; either event rebuilds the whole state.
     */
    private final class NightModeListener
            implements NightMode.Listener, NightModeScheduler.Listener {
        @Override
        public void onScheduleChanged() {
            refreshState();
        }

        @Override
        public void onNightModeChanged(final boolean isNightMode) {
            refreshState();
        }
    }

    /** The personal data row (ViewClickHandler2 kind 11): opens the personal data settings. */
    public final PersonalDataOpener state = new PersonalDataOpener();

    /** Opens the personal data settings through the host, with the settings path it is given. */
    public final class PersonalDataOpener {
        /**
         * Passes the back stack unchanged to the host's openPersonalData, looking the host up
         * through getHost on each call.
         */
        public void update(int... backStack) {
            getHost().openPersonalData(backStack);
        }
    }
}
