/*
 * Starts the QR scanner for a browser activity and hands the scanned text to a listener, asking
 * for the camera permission first when it is missing. When the permission is held,
 * requestCameraScan hides the keyboard and launches ScanQrCodeActivity with a result callback.
 * Otherwise it gives PermissionHelper a CameraPermissionCallback that holds this object and the
 * listener.
 */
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

    public final void requestCameraScan(BrowserActivity.ScanResultListener callback) {
        BrowserActivity browserActivity = this.activity;
        if (Checks.hasPermission(browserActivity, "android.permission.CAMERA")) {
            ViewUtils.Companion companion = ViewUtils.COMPANION;
            ViewUtils.hideKeyboardForWindow(browserActivity.getWindow());
            int requestCode = ScanQrCodeActivity.SCAN_REQUEST_CODE;
            Intent intent = new Intent(browserActivity, ScanQrCodeActivity.class);
            // The scanner answers RESULT_OK (-1) with the scanned text in its "result" extra.
            browserActivity.startActivityWithCallback(intent, (resultCode, data) -> {
                // A cancelled scan or a null result intent calls nothing, so the listener only
                // hears of successful scans.
                if (resultCode == -1 && data != null) callback.onResult(data.getStringExtra("result"));
            });
        } else {
            PermissionHelper.requestPermission(browserActivity.windowHelper, "android.permission.CAMERA", new CameraPermissionCallback(this, callback));
        }
    }
}
