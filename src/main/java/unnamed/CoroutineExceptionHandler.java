package unnamed;

/** Told of an exception a coroutine did not handle (CoroutineExceptionDispatcher hands it to every registered handler). */
public interface CoroutineExceptionHandler {
    void handleException(CoroutineContext context, Throwable exception);
}
