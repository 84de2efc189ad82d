/*
 * Callbacks for download lifecycle transitions; each one except onCancel receives the
 * LifecycleHost involved.
 */
package unnamed;

public interface DownloadStateListener extends UiHooks {
    void onStart(LifecycleHost p0);

    void onCancel();

    void onPause(LifecycleHost p0);

    void onResume(LifecycleHost p0);

    void onComplete(LifecycleHost p0);

    void onFailure(LifecycleHost p0);
}
