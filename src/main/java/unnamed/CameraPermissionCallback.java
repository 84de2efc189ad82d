package unnamed;

import com.opera.android.BrowserActivity;

/** The camera permission request of a QR scan: once granted, the scan starts; a denial ends it. */
public final class CameraPermissionCallback implements PermissionHelper.PermissionCallback {
    public final CameraPermissionRequester requester;
    public final BrowserActivity.ScanResultListener callback;

    public CameraPermissionCallback(CameraPermissionRequester requester, BrowserActivity.ScanResultListener callback) {
        this.requester = requester;
        this.callback = callback;
    }

    @Override
    public final void onGranted() {
        requester.requestCameraScan(callback);
    }

    @Override
    public final void onDenied() {
    }
}
