package unnamed;

import android.content.Context;

/** The system WebView engine's backend: the context it runs in and the options it was made with. */
public final class SystemWebBackend extends Engine {
    public final Context context;
    public final SystemWebOptions options;

    public SystemWebBackend(Context context, SystemWebOptions options) {
        this.context = context;
        this.options = options;
    }
}
