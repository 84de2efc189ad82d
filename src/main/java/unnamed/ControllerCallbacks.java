/*
 * Lifecycle callbacks for a controller, plus a readiness query.
 */
package unnamed;

public interface ControllerCallbacks {
    boolean isReady();

    void onReset();

    void onStart();

    void onStop();
}
