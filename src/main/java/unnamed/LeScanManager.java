/*
 * Starts Bluetooth LE scans in low-latency mode and records, for each Chromium callback, the
 * ScanCallbackAdapter that was handed to the scanner for it.
 */
package unnamed;

import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanSettings;

import java.util.HashMap;
import java.util.List;

import org.chromium.device.bluetooth.ChromeBluetoothAdapter;

public final class LeScanManager {
    public final BluetoothLeScanner scanner;
    public final HashMap<ChromeBluetoothAdapter.a, ScanCallbackAdapter> callbacks;

    public LeScanManager(BluetoothLeScanner scanner) {
        this.scanner = scanner;
        callbacks = new HashMap<>();
    }

    public final void startScan(List filters, ChromeBluetoothAdapter.a callback) {
        // Mode 2 is ScanSettings.SCAN_MODE_LOW_LATENCY.
        ScanSettings build = new ScanSettings.Builder().setScanMode(2).build();
        ScanCallbackAdapter scanCallbackAdapter = new ScanCallbackAdapter(callback);
        // The adapter is stored before scanning starts; starting again with the same callback
        // replaces its map entry.
        callbacks.put(callback, scanCallbackAdapter);
        scanner.startScan(filters, build, scanCallbackAdapter);
    }
}
