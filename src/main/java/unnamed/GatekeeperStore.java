package unnamed;

/**
 * The social SDK's per-app settings, as fetched for an app id (AutoEventSetupTask reads them before asking for the
 * auto event setup flag). A plain stand-in: no settings are fetched, so none are known for any app.
 */
public final class GatekeeperStore {
    public static final GatekeeperStore INSTANCE = new GatekeeperStore();

    private GatekeeperStore() {
    }

    /** The app's settings, or null when none are known; forceRequery asks the server again (there is none here). */
    public static TaskConfig queryAppSettings(String applicationId, boolean forceRequery) {
        return null;
    }

    /** The app's settings as DeprecatedEvents reads them (its events configuration), or null when none are known, as above. */
    public static AdProviderKey fetchSettings(String applicationId, boolean forceRequery) {
        return null;
    }
}
