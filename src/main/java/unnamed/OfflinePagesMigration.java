package unnamed;

import org.chromium.base.ObserverList;

/**
 * Progress of the offline pages migration: how many of the pages have been moved so far, told to
 * the listeners (the migration service's notification) on each change.
 */
public final class OfflinePagesMigration {
    public final ObserverList<ProgressListener> observers = new ObserverList<>();
    public int progress;
    public int total;

    public interface ProgressListener {
        void onProgress(int progress, int total);
    }

    public final void setProgress(int progress, int total) {
        this.progress = progress;
        this.total = total;
        for (ProgressListener listener : observers) {
            listener.onProgress(progress, total);
        }
    }
}
