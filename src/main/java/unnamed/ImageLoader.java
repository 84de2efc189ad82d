package unnamed;

import android.content.Context;

/**
 * The news feed backend's request context: the app context, the backend's HTTP client, whether
 * articles come with their summary (R.bool.feed_show_article_summary), and the feed's event
 * reporter, set once that is built (it needs this object first).
 */
public final class ImageLoader {
    /** Guards the backend's shared state; PushManagerHolder touches it (which loads this class) before making one. */
    public static final Object LOCK = new Object();

    public final Context context;
    public final ImageConfig client;
    public final boolean showArticleSummary;
    public FeedController feedController;

    public ImageLoader(Context context, ImageConfig client, boolean showArticleSummary) {
        this.context = context;
        this.client = client;
        this.showArticleSummary = showArticleSummary;
    }

    /**
     * The news request options a local news request builder is made with (UsAwareAdLoader,
     * ProviderLoader and CityUpdateRequest hand it on as the builder's LocalNewsConfig.Provider).
     */
    public interface Options extends LocalNewsConfig.Provider {
    }

    /** The options the backend's news requests are sent with; set by the maker. */
    public Options requestSender;

    /**
     * Sends news requests through a backend's HTTP client (NewsFeedCallback3 hands it to the
     * category manifest loader): a plain request's listener hears onEvent when it succeeded and
     * onEventWithFlag with the failure otherwise; a JSON request's callback hears the parsed reply.
     */
    public static final class Request implements NewsConfigProvider {
        public final ImageConfig client;

        public Request(ImageConfig client) {
            this.client = client;
        }

        @Override
        public void request(HttpRequestSpec request, CallbackListener listener) {
            client.send(request, new JsonRequestCallback() {
                @Override
                public void onFailure(String message, boolean networkError) {
                    listener.onEventWithFlag(message, networkError);
                }

                @Override
                public void onSuccess(okhttp3.Response response, org.json.JSONObject json) {
                    listener.onEvent();
                }
            });
        }

        @Override
        public void enqueue(HttpRequestSpec request, BarcodeWriterBase2 callback) {
            client.send(request, callback);
        }
    }
}
