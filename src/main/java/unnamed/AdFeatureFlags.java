package unnamed;

/** Feature flags of the ads client. */
public final class AdFeatureFlags {
    /** Whether AdLoader2 may load ads on a background thread (AdConfigFlags.backgroundLoading decides too). */
    public static final AdFlag loadInBackground = new AdFlag("load_in_background", Boolean.FALSE);

    private AdFeatureFlags() {
    }
}
