package org.chromium.device.bluetooth;

/** Stand-in for the browser engine (Chromium): placeholder. */
public class Wrappers {
    public static class BluetoothGattCharacteristicWrapper {
    }
    public static class BluetoothGattDescriptorWrapper {
    }
}
