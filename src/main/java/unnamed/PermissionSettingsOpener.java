/*
 * Opens settings screens on the given context. Most site permissions go through
 * openSitePermission, which shows a SitePermissionFragment for a string resource and permission
 * type, and other screens show their own fragments. Fragments shown by id use 4099. Three methods
 * instead call a method on an object fetched from an injected supplier, and each supplier is read
 * only when its method runs, not at construction.
 */
package unnamed;

import android.content.Context;

import com.browser.operb.R;
import com.opera.android.settings.SettingsManager;

public final class PermissionSettingsOpener implements SiteSettingsController {

    public final Context context;
    /**
     * Supplies the helper whose reload openTranslate calls.
     */
    public final Supplier2<TranslationHelper> browsingDataProvider;
    /**
     * Supplies the service whose resetPermissions openAdBlocking calls.
     */
    public final Supplier2<BrowserService> permissionRepository;
    /**
     * Supplies the executor whose start openTrackerBlocking calls.
     */
    public final Supplier2<TaskExecutor2> web3Provider;
    /**
     * Resolved only when the external-apps fragment is created.
     */
    public final Supplier2<SettingsManager> settingsProvider;

    /**
     * Parameters arrive in a different order from the fields; each is assigned to the field of
     * matching supplier type.
     */
    public PermissionSettingsOpener(
        Context context,
        SettingsManagerProvider provider,
        BrowserServiceProvider provider2,
        TaskExecutorProvider provider3,
        TranslationHelperProvider provider4
    ) {
        this.context = context;
        this.settingsProvider = provider;
        this.permissionRepository = provider2;
        this.web3Provider = provider3;
        this.browsingDataProvider = provider4;
    }

    @Override
    public final void openWallet() {
        openSitePermission(R.string.menu_wallet, PermissionType.WEB3);
    }

    @Override
    public final void openWeb3Network() {
        // Shown under id 4099 like the other fragment requests.
        com.opera.android.FragmentRequest.forFragmentWithId(new com.opera.android.settings.Web3NetworkFragment(), 4099).showOn(this.context);
    }

    @Override
    public final void openExternalApps() {
        // The fragment receives the settings manager current at the moment of opening.
        com.opera.android.FragmentRequest.forFragmentWithId(new com.opera.android.settings.ExternalAppsSettingsFragment(this.settingsProvider.get()), 4099).showOn(this.context);
    }

    @Override
    public final void openAdBlocking() {
        // The ad blocking page, through the service from permissionRepository.
        this.permissionRepository.get().resetPermissions();
    }

    @Override
    public final void openCamera() {
        openSitePermission(R.string.site_settings_camera, PermissionType.VIDEO_CAPTURE);
    }

    @Override
    public final void openSiteSettings(int[] path) {
        // Opens the site settings list without using path.
        com.opera.android.FragmentRequest.forClass(com.opera.android.settings.SiteSettingsFragment.class).showOn(this.context);
    }

    @Override
    public final void openNotifications() {
        openSitePermission(R.string.site_settings_notifications, PermissionType.NOTIFICATIONS);
    }

    @Override
    public final void openProtectedMedia() {
        openSitePermission(R.string.protected_media_identifier_permission_name, PermissionType.PROTECTED_MEDIA_IDENTIFIER);
    }

    @Override
    public final void openAutomaticDownloads() {
        openSitePermission(R.string.permissions_automatic_downloads_name, PermissionType.AUTOMATIC_DOWNLOADS);
    }

    @Override
    public final void openMicrophone() {
        openSitePermission(R.string.site_settings_microphone, PermissionType.AUDIO_CAPTURE);
    }

    @Override
    public final void openAllSites() {
        com.opera.android.FragmentRequest.forFragmentWithId(new com.opera.android.settings.AllSitesFragment(), 4099).showOn(this.context);
    }

    @Override
    public final void openTranslate() {
        this.browsingDataProvider.get().reload();
    }

    @Override
    public final void openTrackerBlocking() {
        this.web3Provider.get().start();
    }

    @Override
    public final void openLocation() {
        openSitePermission(R.string.site_settings_location, PermissionType.GEOLOCATION);
    }

    /**
     * The string resource and type are handed straight to the fragment, which is shown under id
     * 4099 like the other screens.
     */
    public final void openSitePermission(int i, PermissionType type) {
        com.opera.android.FragmentRequest.forFragmentWithId(new com.opera.android.settings.SitePermissionFragment(i, type), 4099).showOn(this.context);
    }
}
