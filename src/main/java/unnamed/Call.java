package unnamed;

/** One HTTP request made ready by the app's HTTP client: run in the background once, or called off. */
public interface Call extends Cancellable {
    /** Runs the request off the calling thread and tells callback how it ended. */
    void enqueue(ResponseCallback2 callback);

    /** Runs the request on the calling thread and answers with the response. */
    Article execute() throws java.io.IOException;
}
