package unnamed;

/**
 * The content view set-up of a tab's page: the navigation delegate its content reports to.
 */
public final class DelegateConfig implements WebContentsConfig {
    public final NavigationDelegate delegate;

    public DelegateConfig(NavigationDelegate delegate) {
        this.delegate = delegate;
    }
}
