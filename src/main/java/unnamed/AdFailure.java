package unnamed;

/**
 * An ad load failure as the ads SDK reports it: a code in its domain, a message, the failure
 * that caused it (if any) and the id of the ad response it concerns (if any).
 */
public final class AdFailure {
    /** The ads server answered without a body. */
    public static final AdFailure NO_CONTENT = new AdFailure(3, "No content.", "com.opera.ads", null, null);

    public final int code;
    public final String message;
    public final String domain;
    public final AdFailure cause;
    public final String responseId;

    public AdFailure(int code, String message, String domain, AdFailure cause, String responseId) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
        this.responseId = responseId;
    }

    @Override
    public final String toString() {
        return this.domain + " " + this.code + ": " + this.message;
    }
}
