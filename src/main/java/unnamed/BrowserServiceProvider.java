package unnamed;

/**
 * Supplies the browser activity's settings service when a settings screen needs it.
 */
public interface BrowserServiceProvider extends Supplier2<BrowserService> {
}
