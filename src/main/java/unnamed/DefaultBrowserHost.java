package unnamed;

/** Told once the user has made this browser the default one. */
public interface DefaultBrowserHost {
    void onDefaultBrowserSet();
}
