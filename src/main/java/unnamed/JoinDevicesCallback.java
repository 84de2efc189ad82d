package unnamed;

import com.opera.android.touch.TouchApi;
import com.opera.android.touch.TouchDevices;
import com.opera.api.Callback;

import java.util.List;

/**
 * The device list fetched for a join waiting on its other device (TouchDevices.resumePending; kind 16,
 * DispatchCallback8 kind 25 is its error): the list is stored, and once a device of it is connecting
 * the join ends and its caller hears that device's id.
 */
public final class JoinDevicesCallback implements Callback {
    public final Object target;
    public final int kind;

    public JoinDevicesCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onResult2(Object obj) {
        TouchDevices touchDevices = (TouchDevices) this.target;
        touchDevices.joinCall = null;
        TouchApi.Device device = touchDevices.setDevices((List<TouchApi.Device>) obj);
        TouchDevices.DeviceRequest deviceRequest = touchDevices.currentJoin;
        if (device == null || deviceRequest == null) {
            return;
        }
        deviceRequest.timer.cancel();
        touchDevices.currentJoin = null;
        if (deviceRequest.callback != null) {
            deviceRequest.callback.onResult(device.getId());
        }
    }
}
