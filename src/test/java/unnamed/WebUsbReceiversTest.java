package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.opera.android.FirebaseApps;

import org.chromium.device.usb.ChromeUsbService;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;

/**
 * The engine's USB service for a page (made as the engine makes it: no page here uses WebUSB) registers
 * its receivers: a device attached, the answer to a permission request and a device detached reach
 * the engine; once closed, it hears nothing more.
 */
@RunWith(RobolectricTestRunner.class)
public class WebUsbReceiversTest {
    @Rule public final FirebaseApps firebaseApps = new FirebaseApps();

    @Test
    public void deviceAndPermissionBroadcastsReachTheEngine() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ChromeUsbService service = ChromeUsbService.create(7001L);
        UsbDevice device = new UsbDevice.Builder("/dev/bus/usb/001/002", 0x1234, 0x5678, 0, 0, 0, "Maker", "Key",
                "1.0", new UsbConfiguration[0], null, false, false, false, false, false).build(new android.hardware.usb.IUsbSerialReader.Default());
        int id = device.getDeviceId();

        app.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, device));
        ShadowLooper.idleMainLooper();
        assertSame(device, engine("usbDevice." + id));
        app.sendBroadcast(new Intent(UsbIntentFilter.ACTION_USB_PERMISSION).setPackage(app.getPackageName())
                .putExtra(UsbManager.EXTRA_DEVICE, device).putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true));
        ShadowLooper.idleMainLooper();
        assertEquals(true, engine("usbPermission." + id));
        app.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED).putExtra(UsbManager.EXTRA_DEVICE, device));
        ShadowLooper.idleMainLooper();
        assertNull(engine("usbDevice." + id));

        service.close();
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED)).isEmpty());
    }

    /** What the engine stand-in keeps for its USB service. */
    private static Object engine(String name) throws Exception {
        Method get = J.N.class.getDeclaredMethod("get", long.class, String.class);
        get.setAccessible(true);
        return get.invoke(null, 7001L, name);
    }
}
