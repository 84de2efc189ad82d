package unnamed;

import com.opera.api.Callback;

import java.util.List;

/**
 * Hands a parsed device list to a request's callback on the executor it is posted to.
 * Kind 11 is ConnectDeviceRequest's: the connect-devices list, delivered only after the
 * authentication string checked out. No other kind has a maker.
 */
public final class DeviceListTask implements Runnable {
    public final Callback callback;
    public final int kind;
    public final List devices;

    public DeviceListTask(Callback callback, int kind, List devices) {
        this.callback = callback;
        this.kind = kind;
        this.devices = devices;
    }

    @Override
    public final void run() {
        callback.onResult(devices);
    }
}
