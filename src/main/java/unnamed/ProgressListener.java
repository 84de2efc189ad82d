/*
 * Callbacks reporting a task's start, percentage progress and completion.
 */
package unnamed;

public interface ProgressListener {
    void onStart();

    void onComplete();

    void onProgress(int progressPercent);

}
