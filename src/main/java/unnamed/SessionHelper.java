package unnamed;

/**
 * Session support a browser activity may hand to its {@link BrowserComponent}; the browser's own
 * activity has none (BrowserActivity2.createSessionHelper gives null unless a subclass makes one).
 */
public interface SessionHelper {
}
