package unnamed;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

/**
 * Keeps the QR scanner's camera focusing while the preview runs: when the camera's focus mode is
 * auto or macro, it asks for an auto-focus pass, and again a while after each pass ends, until
 * stop() (QrScannerView.stopScanning, under the camera driver's lock).
 */
public final class FocusHandler implements Camera.AutoFocusCallback {
    /** The pause between the end of one focus pass and the next. */
    public static final long FOCUS_INTERVAL_MS = 2000L;

    public final Camera camera;
    public final boolean useAutoFocus;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable focusTask = this::focus;
    public boolean stopped;
    public boolean focusing;

    public FocusHandler(Camera camera) {
        this.camera = camera;
        String mode = camera.getParameters().getFocusMode();
        this.useAutoFocus = Camera.Parameters.FOCUS_MODE_AUTO.equals(mode)
                || Camera.Parameters.FOCUS_MODE_MACRO.equals(mode);
    }

    /** Starts the focus passes. */
    public final synchronized void start() {
        stopped = false;
        focus();
    }

    private synchronized void focus() {
        if (!useAutoFocus || stopped || focusing) {
            return;
        }
        try {
            camera.autoFocus(this);
            focusing = true;
        } catch (RuntimeException e) {
            // The camera refused this pass (it is being released); try again after the interval.
            handler.postDelayed(focusTask, FOCUS_INTERVAL_MS);
        }
    }

    @Override
    public final synchronized void onAutoFocus(boolean success, Camera camera) {
        focusing = false;
        if (!stopped) {
            handler.postDelayed(focusTask, FOCUS_INTERVAL_MS);
        }
    }

    /** Ends the focus passes: nothing is scheduled any more and a running pass is cancelled. */
    public final synchronized void stop() {
        stopped = true;
        handler.removeCallbacks(focusTask);
        if (useAutoFocus) {
            try {
                camera.cancelAutoFocus();
            } catch (RuntimeException e) {
                // The camera is already released; there is no pass to cancel.
            }
        }
        focusing = false;
    }
}
