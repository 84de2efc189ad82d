/*
 * Each get call returns the holder given to the constructor and never creates another.
 */
package unnamed;

public final class ProviderWrapper implements EmptyHolder.Provider {
        public final EmptyHolder provider;

        public ProviderWrapper(EmptyHolder.Default holder) {
            provider = holder;
        }

        @Override
        public final EmptyHolder get() {
            return provider;
        }
    }
