/*
 * Single-method callback handed one ResultPayload through onResult.
 */
package unnamed;

public interface ResultCallback12 {
    void onResult(ResultPayload result);
}
