/*
 * Callback that receives one ResultValue and returns nothing.
 */
package unnamed;

public interface ResultCallback15 {
    void onResult(ResultValue result);
}
