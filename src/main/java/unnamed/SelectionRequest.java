package unnamed;

/**
 * A pending text-selection request: the callback that receives its result.
 */
public final class SelectionRequest {
    public final TextSelection.ResultCallback callback;

    public SelectionRequest(TextSelection.ResultCallback callback) {
        this.callback = callback;
    }
}
