/*
 * Callback that receives a single Level4 value as a result.
 */
package unnamed;

public interface ResultListener7 {
    void onResult(Level4 value);
}
