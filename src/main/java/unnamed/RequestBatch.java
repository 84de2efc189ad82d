package unnamed;

import java.util.ArrayList;

/**
 * A batch of social graph requests sent together. Once every request of the batch has had its
 * response, each batch callback is told, in the order they were added.
 */
public final class RequestBatch {
    /** Told when the whole batch has completed. */
    public interface Callback {
        void onBatchCompleted();
    }

    public final ArrayList<Callback> callbacks = new ArrayList<>();
}
