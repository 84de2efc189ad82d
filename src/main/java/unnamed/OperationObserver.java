package unnamed;

/** Observes an operation's outcome (DispatchCallback8 kind 12 hands it the OperationResult value). */
public final class OperationObserver {

    public interface Listener {
        void onSuccess(OperationResult.Success success);

        void onFailure(OperationResult.Failure failure);
    }
}
