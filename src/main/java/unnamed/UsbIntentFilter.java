package unnamed;

import android.content.Intent;

/** Which broadcasts the USB permission receiver handles: the answers to the engine's USB permission requests. */
public final class UsbIntentFilter {
    /** The action the engine's USB permission requests are answered with. */
    public static final String ACTION_USB_PERMISSION = "org.chromium.device.ACTION_USB_PERMISSION";

    private UsbIntentFilter() {
    }

    public static boolean accepts(Intent intent) {
        return ACTION_USB_PERMISSION.equals(intent.getAction());
    }
}
