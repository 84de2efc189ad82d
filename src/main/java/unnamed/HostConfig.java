package unnamed;

/** Where the sign-in SDK's web dialogs are served from. */
public final class HostConfig {
    private HostConfig() {
    }

    /** The dialogs' host. */
    public static String getAuthority() {
        return "dialog.example";
    }
}
