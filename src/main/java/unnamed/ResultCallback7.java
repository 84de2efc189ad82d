package unnamed;

/**
 * Called with a batch and the listener passed along with it.
 */
public interface ResultCallback7 {
    void onResult(BatchSource.Batch batch, DelegatingCallback listener);
}
