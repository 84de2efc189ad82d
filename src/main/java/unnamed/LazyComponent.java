package unnamed;

/**
 * The activity's component made on first use from the application's services
 * (BrowserActivity2.getLazyComponent); the activity lets it go when it is destroyed.
 */
public final class LazyComponent {
    public final AppServices services;

    public LazyComponent(AppServices services) {
        this.services = services;
    }
}
