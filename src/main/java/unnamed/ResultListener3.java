package unnamed;

/**
 * Callback that receives a published firebase event carrying a T.
 */
public interface ResultListener3<T> {
    void onResult(com.google.firebase.events.Event<T> result);
}
