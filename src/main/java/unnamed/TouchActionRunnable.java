/*
 * Runnable that applies one deferred action, chosen by an integer code, to a TouchDevices
 * instance.
 */
package unnamed;

import com.opera.android.touch.TouchDevices;

public final class TouchActionRunnable implements Runnable {

    public final int action;
    public final TouchDevices devices;

    public TouchActionRunnable(TouchDevices devices, int operation) {
        this.action = operation;
        this.devices = devices;
    }

    @Override
    public final void run() {
        int i = action;
        TouchDevices devices = this.devices;
        // Code 0 resets the devices to idle; every other code, including negatives, turns
        // discovery off.
        switch (i) {
            case 0:
                devices.resetToIdle();
                return;
            default:
                devices.setDiscoveryActive(false);
                return;
        }
    }
}
