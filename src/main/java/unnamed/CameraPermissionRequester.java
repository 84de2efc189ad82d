package unnamed;

import android.content.Intent;

import com.opera.android.BrowserActivity;
import com.opera.android.qr.ScanQrCodeActivity;

public final class CameraPermissionRequester {
    public final BrowserActivity activity;

    public CameraPermissionRequester(BrowserActivity browserActivity) {
        this.activity = browserActivity;
    }

    public interface QrScanCallback {
    }

    /**
     * If camera permission is already granted, the QR scanner starts at once. Otherwise permission
     * is requested first, and CameraPermissionCallback receives the result along with the scan
     * callback.
     */
    public final void requestCameraScan(BrowserActivity.ScanResultListener callback) {
        BrowserActivity browserActivity = this.activity;
        if (Checks.hasPermission(browserActivity, "android.permission.CAMERA")) {
            ViewUtils.Companion companion = ViewUtils.COMPANION;
            // The keyboard is hidden before the scanner activity opens.
            ViewUtils.hideKeyboard(browserActivity.getWindow());
            int requestCode = ScanQrCodeActivity.REQUEST_CODE;
            Intent intent = new Intent(browserActivity, ScanQrCodeActivity.class);
            browserActivity.startActivityWithCallback(intent, new ActivityResultForwarder(callback, 1));
        } else {
            PermissionHelper.requestPermission(browserActivity.permissionHandler, "android.permission.CAMERA", new CameraPermissionCallback(this, callback));
        }
    }
}
