package unnamed;

/**
 * Takes one posted data event (CallbackBinder.postEvent: the String value is queued as a task for
 * the bound owner and name).
 */
public interface DataCallback {
    void postEvent(Object value);
}
