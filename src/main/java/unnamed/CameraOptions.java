package unnamed;

import android.graphics.Point;
import android.hardware.Camera;

import java.util.List;

/**
 * The QR scanner camera's configuration (CameraController.settings): the preview size picked for
 * the view and the rotation the preview is shown with. configure() fills them when the camera is
 * opened; previewSize is in the view's orientation (a portrait view gets a portrait size), which is
 * what QrScannerView.getPreviewRect scales to cover the view.
 */
public final class CameraOptions {
    /** Preview sizes above this many pixels are not used: larger frames only slow the decoder. */
    public static final int MAX_PREVIEW_PIXELS = 1920 * 1080;
    /** Preview sizes below this many pixels are not used: a QR code would be too blurred. */
    public static final int MIN_PREVIEW_PIXELS = 480 * 320;

    /** The chosen preview size in the view's orientation, or null before the camera is opened. */
    public Point previewSize;
    /** The chosen preview size as the camera delivers frames (sensor orientation). */
    public Point cameraSize;
    /** Degrees the preview is rotated by to show upright (Camera.setDisplayOrientation). */
    public int displayOrientation;

    /**
     * Sets up an opened camera for a view of viewWidth x viewHeight shown at displayRotation
     * degrees: the display orientation, the supported preview size whose shape is closest to the
     * view's (the largest of those within MIN/MAX_PREVIEW_PIXELS), and auto focus when the camera
     * has it (FocusHandler then runs the focus passes).
     */
    public final void configure(CameraHolder holder, int displayRotation, int viewWidth, int viewHeight) {
        Camera camera = holder.camera;
        int rotation;
        if (holder.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            rotation = (360 - (holder.orientation + displayRotation) % 360) % 360;
        } else {
            rotation = (holder.orientation - displayRotation + 360) % 360;
        }
        displayOrientation = rotation;
        camera.setDisplayOrientation(rotation);

        boolean sideways = rotation == 90 || rotation == 270;
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size best = pickPreviewSize(parameters.getSupportedPreviewSizes(), sideways,
                viewWidth, viewHeight);
        if (best != null) {
            parameters.setPreviewSize(best.width, best.height);
        }
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }
        camera.setParameters(parameters);

        Camera.Size size = camera.getParameters().getPreviewSize();
        cameraSize = new Point(size.width, size.height);
        previewSize = sideways ? new Point(size.height, size.width) : new Point(size.width, size.height);
    }

    /**
     * The supported size whose aspect ratio (turned to the view's orientation when sideways) is
     * closest to the view's; among equally close ones the largest. Null when there is no list or
     * the view has no size yet (the camera's default size is kept).
     */
    public static Camera.Size pickPreviewSize(List<Camera.Size> sizes, boolean sideways,
            int viewWidth, int viewHeight) {
        if (sizes == null || sizes.isEmpty() || viewWidth <= 0 || viewHeight <= 0) {
            return null;
        }
        float viewRatio = viewWidth / (float) viewHeight;
        Camera.Size best = null;
        float bestDiff = Float.MAX_VALUE;
        int bestArea = 0;
        for (Camera.Size size : sizes) {
            int area = size.width * size.height;
            if (area > MAX_PREVIEW_PIXELS || area < MIN_PREVIEW_PIXELS) {
                continue;
            }
            int w = sideways ? size.height : size.width;
            int h = sideways ? size.width : size.height;
            float diff = Math.abs(w / (float) h - viewRatio);
            if (diff < bestDiff - 0.01f || (Math.abs(diff - bestDiff) <= 0.01f && area > bestArea)) {
                best = size;
                bestDiff = diff;
                bestArea = area;
            }
        }
        return best;
    }
}
