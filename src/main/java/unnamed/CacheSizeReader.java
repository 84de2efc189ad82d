package unnamed;

import java.io.IOException;

public final class CacheSizeReader
implements ListenerSet.ListenerEvent, Mapper {
    public CacheSizeReader() {
    }

    /**
     * The arguments are ignored, so both constructors build the same object.
     */
    public CacheSizeReader(Request.Info info, int value, long first, long second) {
    }

    @Override
    public void invoke(Object listener) {
        Request request = (Request)listener;
        // Only forces a NullPointerException when the listener is null.
        request.getClass();
    }

    /**
     * Returns 0 when no cache is configured or when refreshing it throws IOException.
     */
    @Override
    public Object apply(Object unused) {
        HttpCache cache = ((ClientConfig)ClientProvider.instance.client.get()).cache;
        Long cacheSize = 0L;
        if (cache != null) {
            try {
                StorageState state = cache.state;
                long size;
                // Refresh and read share one lock, so size matches the refreshed state.
                synchronized (state) {
                    state.refresh();
                    size = state.size;
                }
                cacheSize = size;
            }
            catch (IOException iOException) {
            }
        }
        return cacheSize;
    }
}
