package unnamed;

/**
 * The main menu's Settings row (got from the browser activity by its class, as the navigation
 * panel's and the panel menu's settings entries get theirs): open() shows the main settings page.
 * The activity's SettingsActions is it.
 */
public interface MenuFeature {
    void open();
}
