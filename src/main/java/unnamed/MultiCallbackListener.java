package unnamed;

import com.opera.android.utilities.MainThread;
import com.opera.android.wallet.ens.CachedResolver;
import com.opera.android.wallet.ens.RpcResolver;
import com.opera.api.Callback;

/**
 * The name resolvers' small helpers, chosen by kind: 21 is CachedResolver's clock (the cache reads
 * SystemClock.uptimeMillis itself), 22 is the RPC transport's callback adapter (EnsNameProvider):
 * a reply, delivered on the HTTP thread, reaches the caller's callback on the main thread.
 */
public final class MultiCallbackListener implements CachedResolver.Clock, RpcResolver.CallbackAdapter,
        ChartRenderer.PointFormatter<Object>, UrlRequest2.Listener, Converter2<Object, Object> {
    public final int kind;

    public MultiCallbackListener(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 12: the holder of a carousel's ready-view ad (FeedArticleCarouselHolder's
     * InterstitialAdWrapper, layout feed_item_carousel_ad_gb): the ad's view goes into the layout's
     * content.
     */
    @Override
    public final Object apply(Object view) {
        return new ContentViewHolder((android.view.View) view);
    }

    @Override
    public ValueCallback adapt(Callback callback) {
        return value -> MainThread.post(() -> callback.onResult(value));
    }

    /**
     * Kind 19: the record factory of the suggested sites' third history list (CallbackDispatcher2).
     * A CategorySection carries no site yet, so it yields no record and its job is dropped.
     */
    @Override
    public FavoriteRecord format(Object data, int index, double weight) {
        return null;
    }

    /**
     * Kind 8 (BackgroundTask4): the downloaded measurement script is stored as the cached
     * omsdk_v1.js that OmsdkScriptLoader reads; without a cache directory it is dropped.
     */
    @Override
    public void onResponse(byte[] response) {
        java.io.File file = AdUtils.getCachedFile("omsdk_v1.js", 1);
        if (file == null || response == null) {
            return;
        }
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            out.write(response);
        } catch (java.io.IOException e) {
            // A failed write leaves the cached script as it was.
        }
    }
}
