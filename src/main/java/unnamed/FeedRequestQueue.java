package unnamed;

import com.opera.android.browser.SimpleUrlLoader;
import com.opera.api.Callback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Loads a feed's requests one after another (CallbackDispatcher kind 26 hands the loader its list). */
public final class FeedRequestQueue {
    private FeedRequestQueue() {
    }

    /** The request being loaded: its engine URL loader. */
    public static final class ActiveRequest {
        public final SimpleUrlLoader loader;

        public ActiveRequest(SimpleUrlLoader loader) {
            this.loader = loader;
        }
    }

    /**
     * Loads the request URLs in order with GET; when none is left, or on failure, the listener
     * hears whether the queue completed.
     */
    public static final class Loader {
        public final Callback<Boolean> listener;
        public List<String> requests = new ArrayList<>();
        public Cancellable pendingCall;
        public ActiveRequest activeRequest;
        public byte[] responseData;
        public Map<String, String> responseInfo;

        public Loader(Callback<Boolean> listener) {
            this.listener = listener;
        }

        public final void loadNext() {
            activeRequest = null;
            if (requests.isEmpty()) {
                finish(true);
                return;
            }
            String url = requests.get(0);
            requests = requests.subList(1, requests.size());
            activeRequest = new ActiveRequest(new SimpleUrlLoader(url, "GET", null, null, mimeType -> true));
        }

        public final void finish(boolean success) {
            listener.onResult(success);
        }
    }
}
