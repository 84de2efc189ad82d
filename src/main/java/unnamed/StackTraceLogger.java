/*
 * Handles each reported error by printing its stack trace to standard error.
 */
package unnamed;

public final class StackTraceLogger implements ErrorListener {
    @Override
    public final void onError(Exception e) {
        e.printStackTrace();
    }
}
