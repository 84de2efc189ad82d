package unnamed;

public interface ErrorListener{
    /**
     * Receives an exception reported by the code this listener is registered with.
     */
    void onError(Exception exc);
}
