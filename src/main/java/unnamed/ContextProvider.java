package unnamed;

import android.content.Context;

/**
 * Provides the context of its ContextModule.
 */
public final class ContextProvider implements ValueProvider<Context> {
    public final ContextModule contextModule;

    public ContextProvider(ContextModule contextModule) {
        this.contextModule = contextModule;
    }

    /** Provides the given context. */
    public ContextProvider(Context context) {
        this(new ContextModule(() -> context));
    }

    @Override
    public final Context getValue() {
        return contextModule.context;
    }
}
