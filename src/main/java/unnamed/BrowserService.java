package unnamed;

/**
 * The browser activity's opener of the ad blocking page (BrowserActivity.getService; SettingsActions
 * is it): the settings index's ad blocking node opens it with the rows to show, site settings'
 * ad blocking row without.
 */
public interface BrowserService {
    /** Opens the ad blocking page with these rows shown; the service keeps the array it is given. */
    void setSelectedIndices(int[] indices);

    /** Opens the ad blocking page. */
    void resetPermissions();
}
