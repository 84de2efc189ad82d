package org.chromium.device.bluetooth;

/** Stand-in for the browser engine (Chromium): placeholder. */
public class ChromeBluetoothAdapter {
    public static class a {
    }
}
