package unnamed;

import android.content.Context;

/**
 * Stand-in for the engine's (a host program's) local suggestion provider, id 1 of
 * SuggestionManagerBridge: the engine makes and runs the provider; this side only holds the app
 * context it is made with. No native provider is made here, so its handle stays 0.
 */
public final class LocalProvider extends NativeObject {
    public final Context context;

    public LocalProvider(Context context) {
        this.context = context;
    }
}
