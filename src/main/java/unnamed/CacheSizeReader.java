/*
 * Reports the current size of the shared HTTP client's disk cache as a boxed Long. The result is 0
 * when the client has no cache or the size can't be read. As a listener event it only casts the
 * listener to the analytics type.
 */
package unnamed;

import java.io.IOException;

public final class CacheSizeReader
implements ListenerSet.ListenerEvent, Mapper {
    public CacheSizeReader() {
    }

    public CacheSizeReader(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime info, int value, long first, long second) {
    }

    @Override
    public void invoke(Object listener) {
        com.google.android.exoplayer2.analytics.AnalyticsListener request = (com.google.android.exoplayer2.analytics.AnalyticsListener)listener;
        request.getClass();
    }

    @Override
    public Object apply(Object unused) {
        okhttp3.Cache cache = NetworkSetup.ClientFactories.clientProvider.get().cache();
        Long cacheSize = 0L;
        if (cache != null) {
            try {
                // The cache's size as of now: its journal is read first.
                cacheSize = cache.size();
            }
            catch (IOException iOException) {
            }
        }
        // Stays at 0 on a missing cache or an IOException.
        return cacheSize;
    }
}
