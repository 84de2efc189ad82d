package unnamed;

import java.util.List;

/**
 * What a request dispatcher (ResultCallback7) is handed and answers: the request names its key,
 * the data items sent one by one to the transport under that key, and the names and parameters
 * handed to the subscriber; a response carries the key and the items collected for it, beside the collected configs.
 */
public final class RequestModel {

    public static final class Request {
        public final String key;
        public final List<ResultData> items;
        public final List names;
        public final List params;

        public Request(String key, List<ResultData> items, List names, List params) {
            this.key = key;
            this.items = items;
            this.names = names;
            this.params = params;
        }
    }

    /** The answer: the request's key, the items collected for it, and the request's names and parameters. */
    public static final class Response {
        public final String key;
        public final List items;
        public final List names;
        public final List params;

        public Response(String key, List items, List names, List params) {
            this.key = key;
            this.items = items;
            this.names = names;
            this.params = params;
        }
    }
}
