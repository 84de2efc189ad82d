/*
 * Forwards USB attach and detach broadcasts to native code through the service. Attach passes the
 * UsbDevice from the "device" extra, while detach passes only its device id; other actions are
 * ignored.
 */
package unnamed;

import J.N;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;

import org.chromium.device.usb.ChromeUsbService;

/**
 * Handles received USB attach and detach broadcasts.
 */
public final class UsbDeviceReceiver extends BroadcastReceiver {
    public final ChromeUsbService service;

    public UsbDeviceReceiver(final ChromeUsbService service) {
        this.service = service;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        UsbDevice parcelableExtra;
        ChromeUsbService service;
        // The extra is read before the action is checked. The detach branch calls getDeviceId on
        // it, so that branch needs the extra to be present.
        parcelableExtra = intent.getParcelableExtra("device");
        if ("android.hardware.usb.action.USB_DEVICE_ATTACHED".equals(intent.getAction())) {
            service = this.service;
            // Both native calls take service.a and the service itself before the device argument.
            N.MNmyS$Xi(service.a, service, parcelableExtra);
        } else if ("android.hardware.usb.action.USB_DEVICE_DETACHED".equals(intent.getAction())) {
            service = this.service;
            N.MrBuy2sN(service.a, service, parcelableExtra.getDeviceId());
        }
    }
}
