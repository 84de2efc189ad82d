package unnamed;

/**
 * The engine-specific backend a BrowserEngine owns: each engine (Chromium, the system WebView)
 * supplies its own subclass.
 */
public abstract class Engine {
}
