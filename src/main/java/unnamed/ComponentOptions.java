package unnamed;

/** The options a {@link BrowserComponent} is made with; the browser activity uses the defaults. */
public final class ComponentOptions {
    public ComponentOptions() {
    }
}
