package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableListIterator;
import com.opera.android.BrowserActivity;
import com.opera.android.SettingsSupplier;
import com.opera.android.feature_tracking.FeatureUsageTracker;
import com.opera.android.nightmode.NightModeManager;
import com.opera.android.nightmode.NightModeSettingsFragment;
import com.opera.android.settings.SettingsManager;
import com.opera.android.ui.DialogQueue;
import com.opera.android.ui.ViewRequestQueue;
import com.opera.android.vpn.VpnController;
import com.opera.android.billing.BillingApi;
import com.opera.android.wallpaper.WallpaperManager;
import com.opera.android.wallpaper.WallpaperPreviewFragment;

import java.lang.reflect.InvocationTargetException;

/**
 * Builds fragments whose constructors need dependencies. Registered providers are asked first,
 * then the built-in classes below, then a public no-argument constructor.
 */
public final class AppFragmentFactory extends FragmentFactory {
    public final ImmutableList<? extends FragmentProvider> fragmentFactories;
    public final Provider4<AccountManager2> accountManagerProvider;
    public final Provider4<ProfileSyncController> profileSyncProvider;
    public final Provider4<BillingApi> billingProvider;
    public final Provider4<PremiumStatusTracker> premiumStatusProvider;
    public final Provider4<FragmentHost> fragmentHostProvider;
    public final Provider4<VpnController> vpnProvider;
    public final Provider4<OrientationMonitor> accountProvider;
    public final Provider4<DialogQueue> uiProvider;
    public final Provider4<ViewRequestQueue> toolbarProvider;
    public final Provider4<SettingsManager> settingsProvider;
    public final Provider4<NightModeManager> nightModeProvider;
    public final Provider4<AccountSyncState> accountSyncStateProvider;
    public final Provider4<RestartCallback> dnsSettingsProvider;
    public final Provider4<FeatureUsageTracker> featureTrackerProvider;
    public final Provider4<BrowserEventSink> tabProvider;
    public final PremiumSettingsStore wallpaperBinder;
    public final Provider4<Reporter> reporterProvider;
    public final Provider4<WallpaperManager> wallpaperProvider;
    public final Provider4<VpnStateSource> vpnStateProvider;

    public AppFragmentFactory(ImmutableList fragmentFactories, AccountManagerSupplier accountManagerProvider, ProfileSyncSupplier profileSyncProvider, BrowserActivity.BillingSupplier billingProvider, BrowserActivity.PremiumStatusSupplier premiumStatusProvider, BrowserActivity.FragmentHostSupplier fragmentHostProvider, VpnControllerSupplier vpnProvider, OrientationMonitorSupplier accountProvider, SharedComponentSupplier uiProvider, ViewRequestQueueSupplier toolbarProvider, SettingsSupplier settingsProvider, NightModeSupplier nightModeProvider, AccountSyncStateSupplier accountSyncStateProvider, DnsSettingsSupplier dnsSettingsProvider, FeatureTrackerSupplier featureTrackerProvider, BrowserEventSinkSupplier tabProvider, PremiumSettingsStore wallpaperBinder, ReporterSupplier reporterProvider, SharedComponentSupplier wallpaperProvider, VpnStateSupplier vpnStateProvider) {
        this.fragmentFactories = fragmentFactories;
        this.accountManagerProvider = accountManagerProvider;
        this.profileSyncProvider = profileSyncProvider;
        this.billingProvider = billingProvider;
        this.premiumStatusProvider = premiumStatusProvider;
        this.fragmentHostProvider = fragmentHostProvider;
        this.vpnProvider = vpnProvider;
        this.accountProvider = accountProvider;
        this.uiProvider = uiProvider;
        this.toolbarProvider = toolbarProvider;
        this.settingsProvider = settingsProvider;
        this.nightModeProvider = nightModeProvider;
        this.accountSyncStateProvider = accountSyncStateProvider;
        this.dnsSettingsProvider = dnsSettingsProvider;
        this.featureTrackerProvider = featureTrackerProvider;
        this.tabProvider = tabProvider;
        this.wallpaperBinder = wallpaperBinder;
        this.reporterProvider = reporterProvider;
        this.wallpaperProvider = wallpaperProvider;
        this.vpnStateProvider = vpnStateProvider;
    }

    @Override
    public final Fragment instantiate(ClassLoader classLoader, String actionId) {
        Class<? extends Fragment> cls = FragmentFactory.loadFragmentClass(classLoader, actionId);

        // Order matters: the first provider that returns a non-null fragment wins, so providers
        // take precedence over the built-in cases.
        UnmodifiableListIterator iterator = this.fragmentFactories.listIterator(0);
        while (iterator.hasNext()) {
            FragmentProvider factory = (FragmentProvider) iterator.next();
            Fragment fragment = factory.createFragment(cls);
            // A null result means this provider does not handle the class.
            if (fragment != null) {
                return fragment;
            }
        }
        
        // Providers are queried only for the class being built, so each instantiation fetches its
        // dependencies afresh.
        if (cls.equals(EditProfileResultHandler.class)) {
            return new EditProfileResultHandler(this.accountManagerProvider.get());
        } 
        
        if(cls.equals(NightModeSettingsFragment.class)) {
            SettingsManager sm = this.settingsProvider.get();
            NightModeManager nm = this.nightModeProvider.get();
            FeatureUsageTracker featureUsageTracker = this.featureTrackerProvider.get();
            DialogQueue dq = this.uiProvider.get();
            BrowserEventSink tb = this.tabProvider.get();
            NightModeSettingsFragment fragment = new NightModeSettingsFragment(sm, nm, featureUsageTracker, dq, tb);
            return fragment;
        }
        else if (cls.equals(SecureDnsSettingsFragment.class)) {
            VpnController vpn = this.vpnProvider.get();
            RestartCallback dnsSettingsDecider = this.dnsSettingsProvider.get();
            ViewRequestQueue toolbarController = this.toolbarProvider.get();
            SecureDnsSettingsFragment fragment = new SecureDnsSettingsFragment(vpn, dnsSettingsDecider, toolbarController);
            return fragment;
        }
        else if (cls.equals(TrackerBlockingFragment.class)) {
            SettingsManager settingsManager = this.settingsProvider.get();
            OrientationMonitor accountManager = this.accountProvider.get();
            TrackerBlockingFragment fragment = new TrackerBlockingFragment(settingsManager, accountManager);
            return fragment;
        }

        else if (cls.equals(AccountOnboardingFragment.class)) {
            return new AccountOnboardingFragment(this.fragmentHostProvider.get(), this.accountManagerProvider.get());
        }
        else if (cls.equals(AccountSetupFragment.class)) {
            return new AccountSetupFragment(this.fragmentHostProvider.get());
        }
        else if (cls.equals(AccountPremiumFragment.class)) {
            // Arguments must follow the constructor's parameter order. Several share the same
            // provider types, so a swap may still compile.
            return new AccountPremiumFragment(this.fragmentHostProvider.get(), this.wallpaperBinder, this.uiProvider.get(), this.accountManagerProvider.get(), this.profileSyncProvider.get(), this.premiumStatusProvider.get(), this.billingProvider.get(), this.accountSyncStateProvider.get(), this.vpnStateProvider.get());
        }
        else if (cls.equals(PremiumPurchaseFragment.class)) {
            return new PremiumPurchaseFragment(this.billingProvider.get(), this.profileSyncProvider.get(), this.uiProvider.get(), this.premiumStatusProvider.get(), this.accountSyncStateProvider.get(), this.reporterProvider.get());
        }

        else if(cls.equals(WallpaperSettingsFragment.class)) {
            return new WallpaperSettingsFragment(this.wallpaperProvider.get(), this.settingsProvider.get());
        }
        else if(cls.equals(WallpaperPreviewFragment.class)) {
            return new WallpaperPreviewFragment(this.wallpaperProvider.get());
        }
        
        // Fallback for every other class. It needs a public no-argument constructor, and the class
        // is loaded again by name.
        try {
            Fragment f = FragmentFactory.loadFragmentClass(classLoader, actionId).getConstructor().newInstance();
            return f;
        } catch (InstantiationException e) {
            // InstantiationException and IllegalAccessException share one message.
            throw new androidx.fragment.app.Fragment.InstantiationException(NewsFeedUtils.concat3("Unable to instantiate fragment ", actionId, ": make sure class name exists, is public, and has an empty constructor that is public"), (Exception) e);
        } catch (IllegalAccessException e2) {
            throw new androidx.fragment.app.Fragment.InstantiationException(NewsFeedUtils.concat3("Unable to instantiate fragment ", actionId, ": make sure class name exists, is public, and has an empty constructor that is public"), (Exception) e2);
        } catch (NoSuchMethodException e3) {
            throw new androidx.fragment.app.Fragment.InstantiationException(NewsFeedUtils.concat3("Unable to instantiate fragment ", actionId, ": could not find Fragment constructor"), (Exception) e3);
        } catch (InvocationTargetException e4) {
            // This wraps an exception thrown from inside the fragment's own constructor.
            throw new androidx.fragment.app.Fragment.InstantiationException(NewsFeedUtils.concat3("Unable to instantiate fragment ", actionId, ": calling Fragment constructor caused an exception"), e4);
        }
    }
}
