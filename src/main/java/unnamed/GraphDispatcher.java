package unnamed;

import com.melritra.FacebookRequestError;
import com.melritra.GraphResponse;

/**
 * Handles the answer to a graph request that sent a group of app events (GraphCallback). When no
 * answer came at all (the error's HTTP status is -1: no connection), the events are logged again
 * under their key (EventLogger), to go with a later request. Either way the callback is then told
 * the request has ended, with the response.
 */
public final class GraphDispatcher {
    private GraphDispatcher() {
    }

    public static void dispatch(GraphResponse response, EventKey key, ResultCallback callback, EventValue events) {
        FacebookRequestError error = response.error;
        if (error != null && error.b_3 == -1) {
            EventLogger.logEvent(key, events);
        }
        callback.onResult(response);
    }
}
