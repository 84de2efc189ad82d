package unnamed;

/** A session of result deliveries; ArrayResultListener.deliver takes its options. */
public final class ResultSession {
    private ResultSession() {
    }

    /** How results are delivered; no caller reads a field of them, so they hold none. */
    public static class Options {
    }
}
