package unnamed;

/**
 * Loads the ad responses of ad units from their endpoints: each request carries its unit's
 * metadata, which keeps the last response body and what came of it (ActionRunnable2 kind 8 stores
 * a fetched body and completes the request).
 */
public final class AdResponseLoader {
    private AdResponseLoader() {
    }

    /** What came of a unit's last response. */
    public enum State {
        UNKNOWN,
        RESPONSE_EMPTY
    }

    /** Where a unit's responses are fetched from. */
    public static final class Endpoint {
        public final String url;

        public Endpoint(String url) {
            this.url = url;
        }
    }

    /** One ad unit's endpoint, its last response body and state, and how many responses came back empty. */
    public static final class AdUnitMetadata {
        public final Endpoint endpoint;
        public byte[] response;
        public State state = State.UNKNOWN;
        public int emptyResponseCount;

        public AdUnitMetadata(Endpoint endpoint) {
            this.endpoint = endpoint;
        }
    }

    /** A request for one unit's response; told when a request is complete. */
    public abstract static class Request {
        public final AdUnitMetadata metadata;

        public Request(AdUnitMetadata metadata) {
            this.metadata = metadata;
        }

        public abstract void onComplete(Request request);
    }
}
