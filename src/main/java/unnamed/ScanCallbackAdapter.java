package unnamed;

import android.bluetooth.le.ScanCallback;

import org.chromium.device.bluetooth.ChromeBluetoothAdapter;

/**
 * The platform scan callback LeScanManager starts a scan with, kept for the engine's scan callback
 * it serves.
 */
public final class ScanCallbackAdapter extends ScanCallback {
    public final ChromeBluetoothAdapter.a callback;

    public ScanCallbackAdapter(ChromeBluetoothAdapter.a callback) {
        this.callback = callback;
    }
}
