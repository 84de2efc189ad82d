package unnamed;

/** The request registry's key constants (DispatchAdapter2 kind 11 reads the default key). */
public final class RequestRegistry {
    private RequestRegistry() {
    }

    public static final class Keys {
        /** The key used when a request names none. */
        public static final int DEFAULT = 0;

        private Keys() {
        }
    }
}
