/*
 * Broadcast receiver that turns a USB permission result into a native call on the Chromium USB
 * service. It ignores intents the filter rejects, reads the device and the granted flag, and
 * passes the service's field a, the service itself, the device id and the flag on.
 */
package unnamed;

import J.N;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;

import org.chromium.device.usb.ChromeUsbService;

public final class UsbPermissionReceiver
        extends BroadcastReceiver {
    public final ChromeUsbService service;

    public UsbPermissionReceiver(ChromeUsbService chromeUsbService) {
        this.service = chromeUsbService;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Intents the filter does not accept are dropped before any extra is read.
        if (!UsbIntentFilter.accepts(intent)) {
            return;
        }
        UsbDevice device = (UsbDevice)intent.getParcelableExtra("device");
        // A missing permission extra counts as denied.
        boolean bl = intent.getBooleanExtra("permission", false);
        ChromeUsbService chromeUsbService = this.service;
        // Passes the device id, not the UsbDevice, together with the grant flag.
        N.MDvFAfgT(chromeUsbService.a, chromeUsbService, device.getDeviceId(), bl);
    }
}
