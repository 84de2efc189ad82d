/*
 * Builds the privacy settings screen state from VPN, ad and tracker blocking, cookies, secure DNS,
 * safe browsing, popup blocking and exit-clear settings. It publishes that state through a live
 * value. The constructor computes a first state and then registers a settings listener, a VPN
 * observer and a secure DNS observer, each created with this object. reset unregisters those same
 * three objects.
 */
package unnamed;

import com.browser.operb.R;
import com.opera.android.settings.SettingsManager;
import com.opera.android.vpn.VpnController;

import java.util.ArrayList;
import java.util.HashSet;

import javax.inject.Provider;

public final class PrivacySettingsViewModel extends SettingsFragmentBase<SettingsUiState> {
    public final BrowserService browserService;
    public final TaskExecutor2 taskExecutor;
    public final Provider<Boolean> adBlockingEnabled;
    public final ValueLiveData<SettingsUiState> liveState;
    public final TabManager tabManager;
    public final SiteSettingsController siteSettings;
    public final Provider<Boolean> safeBrowsingEnabled;
    public final Provider<Boolean> trackerBlockingEnabled;
    public final StatsManager statsManager;
    public final VpnController vpnController;
    public final VpnObserver vpnObserver;
    public final DnsObserver dnsObserver;
    public final ChangeRecord settingsListener;
    public final SecureDnsManager secureDns;

    public PrivacySettingsViewModel(TabManager tabManager, BrowserService browserService, TaskExecutor2 taskExecutor, SiteSettingsController siteSettings, SettingsManager settingsManager, DnsProvider dnsProvider, VpnController vpnController, StatsManager statsManager, Provider adBlockingEnabled, Provider trackerBlockingEnabled, SecureDnsManager secureDns, SafeBrowsingAvailability safeBrowsingEnabled) {
        super(settingsManager, dnsProvider);
        this.tabManager = tabManager;
        this.browserService = browserService;
        this.taskExecutor = taskExecutor;
        this.siteSettings = siteSettings;
        this.vpnController = vpnController;
        this.statsManager = statsManager;
        this.adBlockingEnabled = adBlockingEnabled;
        this.trackerBlockingEnabled = trackerBlockingEnabled;
        this.secureDns = secureDns;
        this.safeBrowsingEnabled = safeBrowsingEnabled;
        this.liveState = new ValueLiveData<>();
        this.vpnObserver = new VpnObserver(this);
        this.dnsObserver = new DnsObserver(this);
        this.settingsListener = new ChangeRecord(this, 6);
        // The state is computed before the listeners are added, so the live value already holds a
        // state when the first change could arrive.
        this.refreshState();
        settingsManager.addListener(this.settingsListener);
        vpnController.addObserver(this.vpnObserver);
        secureDns.observers.addObserver(this.dnsObserver);
    }

    /**
     * Rebuilds the whole state from current settings and providers on every call and replaces the
     * live value; nothing is kept from earlier calls.
     */
    public final void refreshState() {
        VpnController vpn = this.vpnController;
        boolean plainVpnOn = vpn.isPlainVpnOn();
        SettingsManager settings = this.settingsManager;
        // Secondary text color is the default; only the compression warning below switches it to
        // warningColor.
        int statusColor = android.R.attr.textColorSecondary;
        int statusText;
        // The first matching case wins: VPN on, then VPN enabled for private tabs, then a warning
        // when compression is on and the VPN is not active, otherwise disabled.
        if(plainVpnOn) {
            statusText = R.string.settings_vpn_enabled;
        }
        else if(vpn.state.enabled) {
            statusText = R.string.settings_vpn_enabled_for_private_tabs;
        }
        else if(settings.getCompression() && !vpn.isVpnActive()) {
            statusText = R.string.vpn_disables_data_savings;
            statusColor = R.attr.warningColor;
        }
        else {
            statusText = R.string.settings_vpn_disabled;
        }

        boolean vpnAllowed = vpn.isVpnAllowed();
        boolean privateTabsEnabled = vpn.state.enabled;
        // The title is the pro title only while the VPN is active.
        int title = vpn.isVpnActive() ? R.string.vpn_pro_title : R.string.vpn_title;
        VpnState vpnState = new VpnState(title, statusText, statusColor, vpnAllowed, privateTabsEnabled);
        boolean adBlocking;
        // Ad blocking counts as on only when the user setting and the provider are both true. The
        // provider is queried on every refresh.
        if(settings.getAdBlocking() && this.adBlockingEnabled.get().booleanValue()) {
            adBlocking = true;
        }
        else {
            adBlocking = false;
        }

        StatsManager stats = this.statsManager;
        // The long count is cast to int, which keeps only its low 32 bits.
        int adBlockCount = (int)stats.getAdBlockCount();
        int adBlockText = adBlocking ? R.string.settings_ad_blocking_enabled : R.string.settings_ad_blocking_disabled;
        // The count is shown only when blocking is on and the count is above zero. For example,
        // blocking on with 0 blocked hides the count.
        boolean showAdBlockCount = adBlocking && adBlockCount > 0;
        DisplayState adBlockState = new DisplayState(adBlockCount, adBlockText, adBlocking, showAdBlockCount);
        boolean trackerBlocking;
        // Tracker blocking follows the same rule: the pref and the provider must both be true, and
        // the count is shown only when it is above zero.
        if(settings.getBooleanPref("tracker_blocker") && this.trackerBlockingEnabled.get().booleanValue()) {
            trackerBlocking = true;
        }
        else {
            trackerBlocking = false;
        }

        int trackerBlockCount = (int)stats.getTrackerBlockCount();
        int trackerText = trackerBlocking ? R.string.settings_tracker_blocking_enabled : R.string.settings_tracker_blocking_disabled;
        boolean showTrackerCount = trackerBlocking && trackerBlockCount > 0;
        DisplayState trackerState = new DisplayState(trackerBlockCount, trackerText, trackerBlocking, showTrackerCount);
        // The stored int is used directly as an index into CookiesMode.values(), so a value
        // outside the enum's range throws ArrayIndexOutOfBoundsException.
        SettingsManager.CookiesMode cookiesMode = SettingsManager.CookiesMode.values()[settings.getIntPref("accept_cookies")];
        SecureDnsManager secureDns = this.secureDns;
        int dnsText;
        // The DNS label is "disabled" unless DNS over HTTPS is on. Otherwise the stored mode index
        // picks auto, Cloudflare, Google or custom. Taking the ordinal of values()[mode] gives
        // back mode itself.
        if(!secureDns.settings.getBooleanPref("dns_over_https_enabled")) {
            dnsText = R.string.secure_dns_disabled;
        }
        else {
            int mode = secureDns.settings.getIntPref("dns_over_https_mode");
            switch(SettingsManager.DnsMode.values()[mode].ordinal()) {
                case 0: {
                    dnsText = R.string.secure_dns_auto;
                    break;
                }
                case 1: {
                    dnsText = R.string.cloudflare;
                    break;
                }
                case 2: {
                    dnsText = R.string.google_public_dns;
                    break;
                }
                case 3: {
                    dnsText = R.string.custom_dns;
                    break;
                }
                // Indexes past the enum already fail at the array access above, so this branch is
                // reached only if DnsMode has more than four constants.
                default: {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
            }
        }

        ToggleState safeBrowsing;
        // When safe browsing is unavailable the toggle is Off whatever the user's setting, rather
        // than a Flag holding false.
        if(this.safeBrowsingEnabled.get().booleanValue()) {
            boolean safeBrowsingOn = settings.getSafeBrowsingEnabled();
            safeBrowsing = new ToggleState.Flag(safeBrowsingOn);
        }
        else {
            safeBrowsing = ToggleState.Off.INSTANCE;
        }

        boolean blockPopups = settings.getBooleanPref("block_popups");
        // Chosen categories follow the order of getAllOptions, not the order of the stored string.
        // Ids in the string with no matching option are skipped.
        HashSet selected = ExitDialogOptions.splitToSet(settings.getStringPref("exit_clear_data_categories"));
        ArrayList chosen = new ArrayList<>();
        for(ClearCategory.Option option : ExitDialogOptions.getAllOptions()) {
            if(selected.contains(option.id)) {
                chosen.add(option);
            }
        }

        ClearCategory.Option[] options = (ClearCategory.Option[])chosen.toArray(new ClearCategory.Option[0]);
        // An empty selection becomes the None singleton, never an empty Selected.
        ExitClearState exitClear = options.length == 0 ? ExitClearState.None.INSTANCE : new ExitClearState.Selected(options);
        SettingsUiState state = new SettingsUiState(vpnState, adBlockState, trackerState, cookiesMode, safeBrowsing, dnsText, blockPopups, exitClear);
        this.liveState.setValue(state);
    }

    @Override
    public final void reset() {
        this.settingsManager.removeListener(this.settingsListener);
        this.vpnController.removeObserver(this.vpnObserver);
        this.secureDns.observers.removeObserver(this.dnsObserver);
    }

    /** Where the screen's prompts (the tracker blocker consent) are queued; each runs when queued. */
    public final WorkQueue promptQueue = Runnable::run;
}
