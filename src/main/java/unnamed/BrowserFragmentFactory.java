/*
 * Builds browser settings fragments and their view model from injected providers, calling get() on
 * each dependency when a screen is created, not when the factory is made. createFragment and
 * createViewModel test the requested class against a fixed list in order and construct the first
 * match, wiring in the VPN, sync, dialog and widget dependencies that screen needs. Any other
 * class yields null.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.opera.android.BrowserActivity;
import com.opera.android.BrowserActivity$FragmentHostProvider;
import com.opera.android.BrowserActivity$VpnReadyCheckerProvider;
import com.opera.android.GeneralPrefs;
import com.opera.android.feature_tracking.FeatureUsageTracker;
import com.opera.android.settings.vpn.VpnLocationFragment;
import com.opera.android.vpn.app_widget.VpnProAppWidget;

public final class BrowserFragmentFactory
        implements FragmentFactoryBase
{
    /**
     * The activity passed to the constructor, kept as the context.
     */
    public final Context context;
    public final Provider4<FragmentTransactions> fragmentTransactionsProvider;
    public final Provider4<VpnPrefsHelper.Listener> tabManagerProvider;
    public final Provider4<VpnRepository> accountSyncStateProvider;
    public final Provider4<GeneralPrefs> generalPrefsProvider;
    public final Provider4<com.opera.android.vpn.VpnController> vpnControllerProvider;
    public final Provider4<OrientationMonitor> orientationMonitorProvider;
    public final Provider4<com.opera.android.ui.DialogQueue> dialogs;
    public final Provider4<VpnReadyChecker> vpnReadyChecker;
    public final Provider4<FragmentHost> fragmentHostProvider;
    public final Provider4<ProfileSyncController> profileSyncController;
    public final Provider4<FeatureUsageTracker> featureUsageTrackerProvider;
    public final Provider4<PremiumSettingsStore> premiumSettingsStore;
    public final Provider4<VpnStateSource> vpnStateSource;
    public final Provider4<VpnProAppWidget.StateProvider> vpnProAppWidgetProvider;

    /**
     * Every argument is stored as is; the activity doubles as the context, and the concrete
     * supplier types are kept only through their Provider4 view.
     */
    public BrowserFragmentFactory(BrowserActivity browserActivity, AppStateProvider fragmentTransactionsProvider, Provider4<VpnPrefsHelper.Listener> tabManagerProvider, ServiceFactory3 accountSyncStateProvider, AnalyticsProvider generalPrefsProvider, VpnServiceProvider vpnControllerProvider, OrientationMonitorSupplier orientationMonitorProvider, SharedComponentSupplier<com.opera.android.ui.DialogQueue> dialogs, BrowserActivity$VpnReadyCheckerProvider vpnReadyChecker, BrowserActivity$FragmentHostProvider fragmentHostProvider, ProfileSyncSupplier profileSyncController, FeatureTrackerSupplier featureUsageTrackerProvider, HistoryProvider premiumSettingsStore, StateSourceFactory vpnStateSource, VpnWidgetProvider2 vpnProAppWidgetProvider)
    {
        this.context = browserActivity;
        this.fragmentTransactionsProvider = fragmentTransactionsProvider;
        this.tabManagerProvider = tabManagerProvider;
        this.accountSyncStateProvider = accountSyncStateProvider;
        this.generalPrefsProvider = generalPrefsProvider;
        this.vpnControllerProvider = vpnControllerProvider;
        this.orientationMonitorProvider = orientationMonitorProvider;
        this.dialogs = dialogs;
        this.vpnReadyChecker = vpnReadyChecker;
        this.fragmentHostProvider = fragmentHostProvider;
        this.profileSyncController = profileSyncController;
        this.featureUsageTrackerProvider = featureUsageTrackerProvider;
        this.premiumSettingsStore = premiumSettingsStore;
        this.vpnStateSource = vpnStateSource;
        this.vpnProAppWidgetProvider = vpnProAppWidgetProvider;
    }

    public final Fragment createFragment(Class<? extends Fragment> cls)
    {
        // Checks run in order and the first match returns, so a class that passes more than one
        // check gets the earliest screen listed.
        if (ObjectUtils.isAssignable(cls, VpnLocationFragment.class)) {
            // vpnReadyChecker is passed as the provider itself, not its value, so the location
            // screen resolves it later; the other dependencies are resolved now.
            return new VpnLocationFragment(vpnControllerProvider.get(), orientationMonitorProvider.get(), vpnReadyChecker, fragmentHostProvider.get(), vpnStateSource.get());
        }
        if (ObjectUtils.isAssignable(cls, VpnSettingsFragment.class)) {
            // A fresh VpnPrefsHelper is built for each settings screen from the prefs, sync
            // controller, VPN controller and listener providers, and SupplierTask2 receives this
            // factory together with the value 3.
            return new VpnSettingsFragment(vpnControllerProvider.get(), profileSyncController.get(), accountSyncStateProvider.get(), dialogs.get(), featureUsageTrackerProvider.get(), vpnReadyChecker.get(), premiumSettingsStore.get(), fragmentHostProvider.get(), vpnStateSource.get(), new VpnPrefsHelper(generalPrefsProvider.get(), profileSyncController.get(), vpnControllerProvider.get(), tabManagerProvider.get()), vpnProAppWidgetProvider.get(), new SupplierTask2(this, 3));
        }
        if (ObjectUtils.isAssignable(cls, SettingsFragment.class)) {
            return new SettingsFragment();
        }
        // Any class not matched above gets null.
        return null;
    }

    public final androidx.lifecycle.ViewModel createViewModel(Class<? extends androidx.lifecycle.ViewModel> cls)
    {
        // Only SettingsViewModel is built here, from the current value of
        // fragmentTransactionsProvider; every other class gets null.
        if (ObjectUtils.isAssignable(cls, SettingsViewModel.class)) {
            return new SettingsViewModel(fragmentTransactionsProvider.get());
        }
        return null;
    }
}
