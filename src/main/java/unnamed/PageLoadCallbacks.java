package unnamed;

/**
 * The two lazily made listeners the browser tells when a page starts loading (each a
 * LoadStartListener once made); only listeners already made are told (LoadingViewController).
 */
public final class PageLoadCallbacks {
    public final Lazy.Holder primary;
    public final Lazy.Holder secondary;

    public PageLoadCallbacks(Lazy.Holder primary, Lazy.Holder secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
