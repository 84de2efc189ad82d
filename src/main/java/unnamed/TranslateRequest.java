package unnamed;

/** One request to translate the page; restarted marks a request made when the session started over. */
public final class TranslateRequest {
    public final boolean restarted;

    public TranslateRequest(boolean restarted) {
        this.restarted = restarted;
    }
}
