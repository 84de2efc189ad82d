package unnamed;

/** Handlers of a service's result. */
public final class ResultHandlers {
    private ResultHandlers() {
    }

    /** Takes the next battery status a monitor reports (the answer to its query). */
    public interface Handler extends ResultCallbacks.Callback {
        void handle(ServiceResult result);
    }
}
