package unnamed;

import android.hardware.Camera;

/**
 * The QR scanner's opened camera: the android.hardware.Camera and the facts about it the preview
 * needs (its id, which way it faces, and how its sensor is turned relative to the device).
 * CameraController opens it and QrScannerView.stopScanning releases it.
 */
public final class CameraHolder {
    public final int cameraId;
    public final Camera camera;
    /** Camera.CameraInfo.CAMERA_FACING_BACK or CAMERA_FACING_FRONT. */
    public final int facing;
    /** The sensor's rotation in degrees (Camera.CameraInfo.orientation). */
    public final int orientation;

    public CameraHolder(int cameraId, Camera camera, int facing, int orientation) {
        this.cameraId = cameraId;
        this.camera = camera;
        this.facing = facing;
        this.orientation = orientation;
    }

    /**
     * Opens the first back-facing camera, or the first camera at all when no camera faces back.
     * Returns null when the device has no camera; Camera.open's RuntimeException (camera in use,
     * permission missing) is passed on.
     */
    public static CameraHolder open() {
        int count = Camera.getNumberOfCameras();
        if (count == 0) {
            return null;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        int chosen = 0;
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                chosen = i;
                break;
            }
        }
        Camera.getCameraInfo(chosen, info);
        Camera camera = Camera.open(chosen);
        if (camera == null) {
            return null;
        }
        return new CameraHolder(chosen, camera, info.facing, info.orientation);
    }
}
