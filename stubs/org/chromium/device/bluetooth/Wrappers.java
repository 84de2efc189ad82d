package org.chromium.device.bluetooth;

/** Stands in for the browser engine's wrappers of Bluetooth GATT objects. */
public class Wrappers {
    /** Wraps a GATT characteristic. */
    public static class BluetoothGattCharacteristicWrapper {
    }

    /** Wraps a GATT descriptor. */
    public static class BluetoothGattDescriptorWrapper {
    }
}
