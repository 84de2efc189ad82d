package unnamed;

/** The social SDK's settings fetched for this app: how long a session lasts, and the SDK update notice. */
public final class AppSettings {
    /** Inactivity after which a new app session starts. */
    public int sessionTimeoutSeconds = 60;
    /** A message about a newer SDK, or null. */
    public String updateMessage;
}
