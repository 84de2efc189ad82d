package unnamed;

/**
 * The locales the app's resources are written in, as language tags: what the browser engine's
 * resource bundle may load. The app ships its strings in the default values only, which are
 * English.
 */
public final class LocaleResources {
    public static final String[] locales = {"en-US"};

    private LocaleResources() {
    }
}
