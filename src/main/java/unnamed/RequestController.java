package unnamed;

/**
 * A request's controller as its failure callback sees it (RunnableTask2 kind 6): an I/O failure
 * handed to the callback marks the controller's request failed.
 */
public final class RequestController {
    public boolean failed;

    /** The request failed: marks it so. */
    public final void handleFailure() {
        failed = true;
    }

    /** The failure callback of this controller's request. */
    public final class FailureCallback {
        public final RequestController this$0 = RequestController.this;
    }
}
