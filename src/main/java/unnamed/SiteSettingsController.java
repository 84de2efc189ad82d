package unnamed;

/** Opens the site settings screens, one per setting. */
public interface SiteSettingsController extends Settable {
    /** Opens the site settings page itself, reached by the given path of settings ids. */
    void openSiteSettings(int[] path);

    void openAdBlocking();

    void openAllSites();

    void openAutomaticDownloads();

    void openCamera();

    void openExternalApps();

    void openLocation();

    void openMicrophone();

    void openNotifications();

    void openProtectedMedia();

    void openTrackerBlocking();

    void openTranslate();

    void openWallet();

    void openWeb3Network();
}
