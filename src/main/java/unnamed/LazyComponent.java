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

    /** The app services the component's browsers come from (DispatchCallback5 kind 8 hands them to a navigator). */
    public final AppServices getBrowsers() {
        return services;
    }
}
