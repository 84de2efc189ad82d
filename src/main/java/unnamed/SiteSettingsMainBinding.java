package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import com.opera.android.settings.StatusButton;

/**
 * The rows of the site settings page, one StatusButton a setting, named after their ids.
 */
public final class SiteSettingsMainBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final StatusButton siteSettingsAdblock;
    public final StatusButton siteSettingsAllMicrophone;
    public final StatusButton siteSettingsAllSites;
    public final StatusButton siteSettingsAutomaticDownloads;
    public final StatusButton siteSettingsCamera;
    public final StatusButton siteSettingsExternalApps;
    public final StatusButton siteSettingsLocation;
    public final StatusButton siteSettingsNotifications;
    public final StatusButton siteSettingsProtectedMediaIdentifier;
    public final StatusButton siteSettingsTrackerBlocking;
    public final StatusButton siteSettingsTranslateWebPages;
    public final StatusButton siteSettingsWeb3;
    public final StatusButton siteSettingsWeb3Network;

    public SiteSettingsMainBinding(LinearLayout rootView, StatusButton siteSettingsAdblock, StatusButton siteSettingsAllMicrophone, StatusButton siteSettingsAllSites, StatusButton siteSettingsAutomaticDownloads, StatusButton siteSettingsCamera, StatusButton siteSettingsExternalApps, StatusButton siteSettingsLocation, StatusButton siteSettingsNotifications, StatusButton siteSettingsProtectedMediaIdentifier, StatusButton siteSettingsTrackerBlocking, StatusButton siteSettingsTranslateWebPages, StatusButton siteSettingsWeb3, StatusButton siteSettingsWeb3Network) {
        this.rootView = rootView;
        this.siteSettingsAdblock = siteSettingsAdblock;
        this.siteSettingsAllMicrophone = siteSettingsAllMicrophone;
        this.siteSettingsAllSites = siteSettingsAllSites;
        this.siteSettingsAutomaticDownloads = siteSettingsAutomaticDownloads;
        this.siteSettingsCamera = siteSettingsCamera;
        this.siteSettingsExternalApps = siteSettingsExternalApps;
        this.siteSettingsLocation = siteSettingsLocation;
        this.siteSettingsNotifications = siteSettingsNotifications;
        this.siteSettingsProtectedMediaIdentifier = siteSettingsProtectedMediaIdentifier;
        this.siteSettingsTrackerBlocking = siteSettingsTrackerBlocking;
        this.siteSettingsTranslateWebPages = siteSettingsTranslateWebPages;
        this.siteSettingsWeb3 = siteSettingsWeb3;
        this.siteSettingsWeb3Network = siteSettingsWeb3Network;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
