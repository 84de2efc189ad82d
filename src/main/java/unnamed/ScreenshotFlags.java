package unnamed;

/**
 * The incognito screenshot settings: whether they are known yet, and their mode (mode 2 lets
 * incognito tabs be captured when the engine's feature allows it; IncognitoScreenshotController).
 */
public final class ScreenshotFlags {
    public static final ScreenshotFlags INSTANCE = new ScreenshotFlags();

    public boolean initialized;
    public int mode;
}
