package unnamed;

/**
 * Callback that receives the TaskOutcome of a task producing T.
 */
public interface ResultListener3<T> {
    void onResult(TaskOutcome<T> result);
}
