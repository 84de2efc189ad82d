package unnamed;

/** A task's failure (AbstractTask2.execute). */
public class TaskException extends Exception {
    public TaskException(String message) {
        super(message);
    }
}
