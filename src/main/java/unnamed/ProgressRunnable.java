package unnamed;

import com.opera.android.touch.FlowMessenger;

/** Hands an upload's progress (0 to 1) to the body's progress callback on the main thread. */
public final class ProgressRunnable implements Runnable {
    public final FlowMessenger.EncryptedFileBody body;
    public final float progress;

    public ProgressRunnable(FlowMessenger.EncryptedFileBody body, float progress) {
        this.body = body;
        this.progress = progress;
    }

    @Override
    public final void run() {
        body.progressCallback.onResult(progress);
    }
}
