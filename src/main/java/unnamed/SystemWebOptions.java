package unnamed;

/** The options a system WebView engine is made with (BrowserEngine.SystemWebEngine). */
public final class SystemWebOptions {
}
