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

    @Override
    public final Context getValue() {
        return contextModule.context;
    }
}
