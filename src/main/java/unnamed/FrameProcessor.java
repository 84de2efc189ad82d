package unnamed;

import android.hardware.Camera;
import android.os.Handler;

/**
 * Hands one preview frame of the QR scanner's camera to whoever asked for it: the camera driver
 * sets handler and messageId and requests a one-shot preview frame; the frame then goes to the
 * handler as that message (arg1 width, arg2 height, obj the frame bytes) and the request is
 * spent. QrScannerView.stopScanning clears handler and messageId so no more frames are sent.
 */
public final class FrameProcessor implements Camera.PreviewCallback {
    public Handler handler;
    public int messageId;

    @Override
    public final void onPreviewFrame(byte[] data, Camera camera) {
        Handler target = handler;
        if (target == null || data == null) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        target.obtainMessage(messageId, size.width, size.height, data).sendToTarget();
        handler = null;
    }
}
