package unnamed;

import android.content.Context;

/** The Chromium engine's backend: the context it runs in and the handler of its media routes. */
public final class ChromiumBackend extends Engine {
    public final Context context;
    public final RouteHandler routes;

    public ChromiumBackend(Context context, RouteHandler routes) {
        this.context = context;
        this.routes = routes;
    }
}
