package unnamed;

/**
 * A value that arrives later; its Callback is handed the value once it is there
 * (MultiFunctionDelegate is one).
 */
public interface AsyncResult {
    interface Callback {
        void dispatch(Object value);
    }
}
