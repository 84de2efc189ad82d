package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;
import android.view.Surface;
import android.view.WindowManager;

import com.opera.android.qr.QrScannerView;

import java.io.IOException;
import java.util.List;

/**
 * The QR scanner's camera: opens it (openCamera), shows its preview on the scanner's TextureView,
 * keeps it focusing (focusHandler) while previewing, hands single preview frames to the scan
 * session (frameProcessor, requestPreviewFrame) and switches the torch. QrScannerView.stopScanning
 * stops the preview and releases the camera under this object's lock; the scan session holds it as
 * its camera driver.
 */
public final class CameraController {
    public final QrScannerView view;
    public final Context context;
    /** The preview size and rotation chosen when the camera opened. */
    public final CameraOptions settings;
    /** The opened camera, or null. */
    public CameraHolder openCamera;
    /**
     * The scan frame (QrScannerView.scanFrameRect) in the camera frame's pixels, or null until it
     * is next asked for (getOptimalSize); cleared when the scan frame or the camera changes.
     */
    public Rect optimalSize;
    /** Runs the focus passes while the preview is on, or null. */
    public FocusHandler focusHandler;
    /** Hands one preview frame to the scan session when asked (requestPreviewFrame). */
    public final FrameProcessor frameProcessor = new FrameProcessor();
    public boolean previewing;

    public CameraController(QrScannerView view, Context context, CameraOptions settings) {
        this.view = view;
        this.context = context;
        this.settings = settings;
    }

    /**
     * Opens the camera if it is not open, configures it for the view, and starts its preview on
     * the surface with the focus passes running. IOException when the device has no camera or the
     * surface cannot take the preview; Camera's RuntimeException when the camera cannot be opened.
     */
    public final synchronized void startPreview(SurfaceTexture surface) throws IOException {
        CameraHolder holder = openCamera;
        if (holder == null) {
            holder = CameraHolder.open();
            if (holder == null) {
                throw new IOException("No camera");
            }
            openCamera = holder;
            optimalSize = null;
            settings.configure(holder, displayRotation(), view.getWidth(), view.getHeight());
        }
        Camera camera = holder.camera;
        camera.setPreviewTexture(surface);
        if (!previewing) {
            camera.startPreview();
            previewing = true;
            focusHandler = new FocusHandler(camera);
            focusHandler.start();
        }
    }

    /**
     * Asks for the next preview frame: it goes to handler as message messageId (arg1 width, arg2
     * height, obj the bytes, FrameProcessor). Nothing happens unless the preview is on.
     */
    public final synchronized void requestPreviewFrame(Handler handler, int messageId) {
        CameraHolder holder = openCamera;
        if (holder == null || !previewing) {
            return;
        }
        frameProcessor.handler = handler;
        frameProcessor.messageId = messageId;
        holder.camera.setOneShotPreviewCallback(frameProcessor);
    }

    /**
     * Turns the torch on or off (the volume keys of ScanQrCodeActivity). Cameras without a torch
     * are left alone. The focus passes are restarted around the change, as a parameter change
     * cancels a running pass.
     */
    public final synchronized void setTorch(boolean on) {
        CameraHolder holder = openCamera;
        if (holder == null) {
            return;
        }
        Camera camera = holder.camera;
        Camera.Parameters parameters = camera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        if (modes == null || !modes.contains(mode) || mode.equals(parameters.getFlashMode())) {
            return;
        }
        FocusHandler focus = focusHandler;
        if (focus != null) {
            focus.stop();
        }
        parameters.setFlashMode(mode);
        camera.setParameters(parameters);
        if (focus != null) {
            focusHandler = new FocusHandler(camera);
            focusHandler.start();
        }
    }

    /**
     * The scan frame in the pixels of the frames the camera delivers (its sensor orientation), so
     * the decoder only looks inside it; computed once per camera and scan frame. Null while the
     * camera is closed or the view has no size.
     */
    public final synchronized Rect getOptimalSize() {
        if (optimalSize != null) {
            return optimalSize;
        }
        Point frame = settings.cameraSize;
        Rect preview = view.getPreviewRect();
        Rect scan = QrScannerView.scanFrameRect;
        if (openCamera == null || frame == null || preview.width() <= 0 || preview.height() <= 0
                || scan.isEmpty()) {
            return null;
        }
        // The scan frame as parts of the shown preview (0..1 each way, upright).
        RectF shown = new RectF(
                (scan.left - preview.left) / (float) preview.width(),
                (scan.top - preview.top) / (float) preview.height(),
                (scan.right - preview.left) / (float) preview.width(),
                (scan.bottom - preview.top) / (float) preview.height());
        // Turned back by the display rotation into the camera frame's parts.
        RectF inFrame;
        switch (settings.displayOrientation) {
            case 90:
                inFrame = new RectF(shown.top, 1f - shown.right, shown.bottom, 1f - shown.left);
                break;
            case 180:
                inFrame = new RectF(1f - shown.right, 1f - shown.bottom, 1f - shown.left, 1f - shown.top);
                break;
            case 270:
                inFrame = new RectF(1f - shown.bottom, shown.left, 1f - shown.top, shown.right);
                break;
            default:
                inFrame = shown;
                break;
        }
        Rect result = new Rect(
                Math.round(inFrame.left * frame.x), Math.round(inFrame.top * frame.y),
                Math.round(inFrame.right * frame.x), Math.round(inFrame.bottom * frame.y));
        if (!result.intersect(0, 0, frame.x, frame.y)) {
            return null;
        }
        optimalSize = result;
        return result;
    }

    /** The display's rotation in degrees (0, 90, 180 or 270). */
    public final int displayRotation() {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return 0;
        }
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }
}
