package org.chromium.device.bluetooth;

/** Stands in for the browser engine's Bluetooth adapter for web pages. */
public class ChromeBluetoothAdapter {
    /** Receives the results of a scan. */
    public static class a {
    }
}
