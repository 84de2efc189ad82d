/*
 * Provider that builds a new WallTimeClock on every get call, with SingletonHolder keeping one
 * shared factory instance.
 */
package unnamed;

public final class ObjectFactory implements javax.inject.Provider {

    @Override
    public final Object get() {
        return new com.google.android.datatransport.runtime.time.WallTimeClock();
    }

    public static final class SingletonHolder {
        public static final ObjectFactory INSTANCE = new ObjectFactory();
    }
}
