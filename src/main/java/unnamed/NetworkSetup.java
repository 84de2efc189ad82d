package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.widget.ImageView;

import com.opera.api.Callback;
import com.squareup.picasso.Cache;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The app's shared network objects: the application context they are made with, the user agent,
 * the one HTTP client and the one image loader. The application sets appContext and
 * clientSettings (declared in {@link NetworkSetupBase}, so that setting them does not yet make the
 * objects here) at start; the objects are made on first use after that.
 */
public final class NetworkSetup extends NetworkSetupBase {
    public static final NetworkSetup instance = new NetworkSetup();
    public static final NetworkSetup shared = instance;
    public static final PicassoHolder picassoHolder = new PicassoHolder();
    public static final ClientFactories clientFactories = new ClientFactories();

    /** The shared HTTP client. */
    public final ActivityWrapper<OkHttpClient> clientProvider = ClientFactories.clientProvider;
    /** The shared image loader. */
    public final ImageLoader imageLoader = new ImageLoader();
    /** The image loader's Picasso (PicassoHolder's, read here without reading instance, which is being made). */
    public final Picasso picasso = imageLoader.picasso;

    private NetworkSetup() {
    }

    public static NetworkSetup getInstance(Context context) {
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
        return instance;
    }

    public static NetworkSetup from(Context context) {
        return getInstance(context);
    }

    /** Whether the app was built debuggable. */
    public static DebugContext getDebugContext(Context context) {
        return new DebugContext((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }

    public static final class DebugContext {
        public final boolean value;

        public DebugContext(boolean value) {
            this.value = value;
        }
    }

    /** The image loader: Picasso with a memory cache the app can empty. */
    public static final class ImageLoader {
        public final Cache memoryCache = new LruCache(appContext);
        public final Picasso picasso = new Picasso.Builder(appContext).memoryCache(memoryCache).build();

        public void cancelRequest(ImageView view) {
            picasso.cancelRequest(view);
        }
    }

    public static final class PicassoHolder {
        public static final Picasso picasso = instance.imageLoader.picasso;
    }

    /** Makes the HTTP clients. */
    public static final class ClientFactories {
        public static final ActivityWrapper<OkHttpClient> clientProvider = new ActivityWrapper<OkHttpClient>() {
            @Override
            public OkHttpClient create() {
                return new OkHttpClient.Builder()
                        .connectTimeout(30, TimeUnit.SECONDS)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .build();
            }
        };
        public final HttpClientProvider httpClientProvider = new HttpClientProvider();

        /** Hands out the shared HTTP client. */
        public static final class HttpClientProvider implements Provider4<OkHttpClient> {
            @Override
            public OkHttpClient get() {
                return clientProvider.get();
            }
        }
    }

    /** Forwards each changed locale setting to a callback, once per value. */
    public static class ChildCallback {
        public final Map<Object, Object> extras = new HashMap<>();
        public final Callback<Object> callback;

        public ChildCallback(Callback<Object> callback) {
            this.callback = callback;
        }
    }

    /** Listens to the network service's config sources on behalf of a callback. */
    public static final class SettingsListener extends ChildCallback implements ContentCache.Listener {
        public final Context context;

        @SuppressWarnings("unchecked")
        public SettingsListener(Context context, Callback<?> callback) {
            super((Callback<Object>) callback);
            this.context = context;
        }

        /** A config source it is registered with loaded or replaced its content. */
        @Override
        public void onLoadStateChanged(boolean loaded) {
        }
    }

    public static final class Component {
        /** Runs the component's tasks. */
        public interface TaskExecutor extends unnamed.TaskExecutor {
        }
    }
}
