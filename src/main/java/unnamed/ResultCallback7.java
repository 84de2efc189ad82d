/*
 * Callback interface that receives a RequestModel.Request together with a DelegatingCallback.
 */
package unnamed;

public interface ResultCallback7 {
    void onResult(RequestModel.Request batch, DelegatingCallback listener);
}
