/*
 * Receives a string with its ResultData, plus a Runnable named done.
 */
package unnamed;

public interface RequestCallback {
    void onResult(String str, ResultData resultData, Runnable done);
}
