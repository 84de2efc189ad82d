package unnamed;

import android.content.Context;

import javax.inject.Provider;

/**
 * Holds the application context taken from the given holder when it is built.
 */
public final class ContextModule {
    public final Context context;

    public ContextModule(Provider<Context> holder) {
        this.context = holder.get();
    }
}
