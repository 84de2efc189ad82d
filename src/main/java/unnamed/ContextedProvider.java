/*
 * Builds a new DataCollectionConfig on each get() call from the held Android context, the
 * factory's settings key and the ExecutorRegistrar looked up in the factory's registry.
 */
package unnamed;

import android.content.Context;

public final class ContextedProvider implements TokenProvider {
    public final ConfigFactory factory;
    public final Context context;

    public ContextedProvider(ConfigFactory factory, Context context) {
        this.factory = factory;
        this.context = context;
    }

    @Override
    public final Object get() {
        String key = factory.getSettingsKey();
        ExecutorRegistrar executorRegistrar = factory.registry.get(ExecutorRegistrar.class);
        return new DataCollectionConfig(context, key, executorRegistrar);
    }
}
