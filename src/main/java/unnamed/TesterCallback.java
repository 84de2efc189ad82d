/*
 * Callback that receives a WebPageMeta result through onResult.
 */
package unnamed;

public interface TesterCallback {
    void onResult(WebPageMeta meta);
}
