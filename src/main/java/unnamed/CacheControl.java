package unnamed;

/** The cache directives of a request, as the app's request code sets them. */
public final class CacheControl {
    private CacheControl() {
    }

    /** Collects the directives; build gives the HTTP client's cache control. */
    public static final class Builder {
        public boolean noCache;
        public boolean noStore;

        public final okhttp3.CacheControl build() {
            okhttp3.CacheControl.Builder builder = new okhttp3.CacheControl.Builder();
            if (noCache) {
                builder.noCache();
            }
            if (noStore) {
                builder.noStore();
            }
            return builder.build();
        }
    }
}
