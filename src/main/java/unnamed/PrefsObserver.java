package unnamed;

/**
 * Watches the app's shared preferences for a mode setting (DispatchCallback9 kind 22 hands it the
 * changed preferences and posts its follow-up to the UI thread). Until a mode is read it is
 * DEFAULT_MODE.
 */
public final class PrefsObserver {
    /** The mode while none is set. */
    public static final int DEFAULT_MODE = 0;

    public int mode = DEFAULT_MODE;
}
