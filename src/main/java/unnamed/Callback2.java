package unnamed;

/**
 * R is not used by onResult, which always takes a CallResult.
 */
public interface Callback2<R> {
    void onResult(CallResult result);
}
