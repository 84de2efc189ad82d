package unnamed;

/**
 * Told how a cast media request ended (ResultReporter turns it into the command's result): its
 * status code with the receiver's error details, or that it was cancelled.
 */
public interface ResultListener2 {
    /** The request with this id was given up without an answer. */
    void onCancel(long requestId);

    /** The receiver answered the request with this id; errorHolder is null when it sent no details. */
    void onResult(int statusCode, long requestId, CastMediaErrorHolder errorHolder);
}
