package unnamed;

/**
 * A suspended computation waiting for a value of type T: resumeWith hands it the outcome (the
 * value, or a Result.Failure), getContext gives the context it runs in.
 */
public interface Continuation<T> {

    CoroutineContext getContext();

    void resumeWith(Object result);
}
