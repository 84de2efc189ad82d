package com.opera.android.downloads;

/** Runs when a download's flying icon has landed: the flight is over, then the sheet's end work. */
public final class FlightEndListener implements Runnable {
    public final DownloadAnimationTarget target;
    public final SaveSheet.DownloadItem item;
    public final Runnable endCallback;

    public FlightEndListener(DownloadAnimationTarget target, SaveSheet.DownloadItem item, Runnable endCallback) {
        this.target = target;
        this.item = item;
        this.endCallback = endCallback;
    }

    @Override
    public void run() {
        target.animations.remove(item);
        if (endCallback != null) {
            endCallback.run();
        }
    }
}
