package unnamed;

/**
 * Lifecycle scope owner that also exposes the current tab state.
 */
public interface TabSessionProvider extends LifecycleScopeOwner {
    TabState getSession();
}
