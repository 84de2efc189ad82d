package unnamed;

import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * A URL load to run later (DispatchRunnable5 kind 2): the URL is fetched from urlSupplier when it
 * runs; an ordinary URL goes to engine's loader with callback's params and listener, a special one
 * (UrlPatterns.SPECIAL_URL) to handleSpecialUrl.
 */
public final class UrlLoadTask {
    public final BrowserEngine engine;
    public final Supplier<String> urlSupplier;
    public final LoadCallback2 callback;
    /** Takes the special URLs; null drops them. */
    public final Consumer<String> specialUrlHandler;

    public UrlLoadTask(BrowserEngine engine, Supplier<String> urlSupplier, LoadCallback2 callback,
            Consumer<String> specialUrlHandler) {
        this.engine = engine;
        this.urlSupplier = urlSupplier;
        this.callback = callback;
        this.specialUrlHandler = specialUrlHandler;
    }

    public final void handleSpecialUrl() {
        if (specialUrlHandler != null) {
            specialUrlHandler.accept(urlSupplier.get());
        }
    }
}
