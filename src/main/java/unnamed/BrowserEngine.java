package unnamed;

import android.content.Context;
import android.webkit.WebView;

/**
 * Web engine adapter housing engine specific construction logic.
 *
 * <p>Owns a backend instance created by the engine specific subclass.</p>
 */
public abstract class BrowserEngine {

    public interface EngineListener {
    }

    public interface EngineObserver {
    }

    public interface WebViewConsumer {
        void onWebViewCreated(WebView webView);
    }

    public final Engine engine;

    public BrowserEngine(Engine engine) {
        this.engine = engine;
    }

    public static final class ChromiumEngine extends BrowserEngine {
        public ChromiumEngine(Context ctx, RouteHandler hRoutes) {
            super(new ChromiumBackend(ctx, hRoutes));
        }
    }

    public static final class SystemWebEngine extends BrowserEngine {
        public SystemWebEngine(Context ctx, SystemWebOptions options) {
            super(new SystemWebBackend(ctx, options));
        }
    }

    /** Loads URLs in this engine (DispatchRunnable5 kind 2); null until the engine sets one. */
    public PageLoader loader;
}
