package org.chromium.device.usb;

import android.content.IntentFilter;
import android.hardware.usb.UsbManager;

import org.chromium.base.annotations.CalledByNative;

import unnamed.AppContextHolder;
import unnamed.UsbDeviceReceiver;
import unnamed.UsbIntentFilter;
import unnamed.UsbPermissionReceiver;

/**
 * Stands in for the browser engine's USB service for web pages. The engine makes it for a page
 * that uses WebUSB; from then on it hears of devices attached and detached and of the answers to
 * its permission requests (its two receivers), which it hands to the engine, until it is closed.
 */
public class ChromeUsbService {
    /** The native service's handle. */
    public long a;
    private final UsbDeviceReceiver deviceReceiver;
    private final UsbPermissionReceiver permissionReceiver;

    private ChromeUsbService(long nativeService) {
        a = nativeService;
        deviceReceiver = new UsbDeviceReceiver(this);
        IntentFilter devices = new IntentFilter();
        devices.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        devices.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        AppContextHolder.context.registerReceiver(deviceReceiver, devices);
        permissionReceiver = new UsbPermissionReceiver(this);
        AppContextHolder.registerReceiver(AppContextHolder.context, permissionReceiver,
                new IntentFilter(UsbIntentFilter.ACTION_USB_PERMISSION));
    }

    @CalledByNative
    public static ChromeUsbService create(long nativeService) {
        return new ChromeUsbService(nativeService);
    }

    /** The engine is done with the service: it stops listening. */
    @CalledByNative
    public void close() {
        AppContextHolder.context.unregisterReceiver(deviceReceiver);
        AppContextHolder.context.unregisterReceiver(permissionReceiver);
    }
}
