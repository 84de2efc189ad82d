package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.browser.operb.R;

/**
 * One scan of QrScannerView: a ScanWorker thread decodes the preview frames that the camera
 * driver hands it. A code found goes to the result handler; a frame without one asks the driver
 * for the next frame. Messages arrive on the main thread.
 */
public final class ScanSession extends Handler {
    public final CameraController cameraDriver;
    public final Consumer2 resultHandler;
    public final ScanWorker worker;
    /** Asks the camera driver for the next frame, to go to the given worker handler. */
    public final com.opera.api.Callback<Handler> listener;

    public ScanSession(CameraController cameraDriver, Consumer2 resultHandler) {
        super(Looper.getMainLooper());
        this.cameraDriver = cameraDriver;
        this.resultHandler = resultHandler;
        this.listener = workerHandler -> cameraDriver.requestPreviewFrame(workerHandler, R.id.decode);
        this.worker = new ScanWorker(this);
        worker.start();
        try {
            // The first frame can only be asked for once the worker's handler exists.
            worker.startLatch.await();
        } catch (InterruptedException ignored) {
            // the frame is asked for with whatever handler there is
        }
        listener.onResult(worker.handler);
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what == R.id.decode_succeeded) {
            resultHandler.accept(message.obj);
        } else if (message.what == R.id.decode_failed) {
            listener.onResult(worker.handler);
        }
    }
}
