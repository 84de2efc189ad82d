/*
 * Callback that receives a URL string along with a DelegatingCallback.
 */
package unnamed;

public interface ResultHandler2 {
    void onResult(String url, DelegatingCallback delegatingCallback);
}
