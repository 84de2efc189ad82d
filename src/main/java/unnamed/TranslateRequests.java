package unnamed;

/** The translate controller's requests: the builder that makes them and the one cached for reuse. */
public final class TranslateRequests {
    public final Builder builder = new Builder();
    /** Built once and reused (TaskRunner2 kind 8). */
    public TranslateRequest cachedRequest;

    public static final class Builder {
        public TranslateRequest build(boolean restarted) {
            return new TranslateRequest(restarted);
        }
    }
}
