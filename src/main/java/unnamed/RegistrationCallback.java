package unnamed;

import com.opera.android.touch.DeviceRepository;
import com.opera.android.touch.TouchDevices;
import com.opera.api.Callback;

import java.util.HashSet;
import java.util.Set;

/**
 * Kind 1: TouchDevices.registerDevice's success. The device's credentials and what it registered
 * with (push token, client version, capabilities: FlowPushChannel compares these before an update)
 * are stored, which makes the device registered; the requests queued meanwhile then run.
 */
public final class RegistrationCallback implements Callback<DeviceRepository.DeviceCredentials> {
    public final TouchDevices devices;
    public final String pushKey;
    public final String version;
    public final Set<String> capabilities;
    public final int kind;

    public RegistrationCallback(TouchDevices devices, String pushKey, String version, Set<String> capabilities, int kind) {
        this.devices = devices;
        this.pushKey = pushKey;
        this.version = version;
        this.capabilities = capabilities;
        this.kind = kind;
    }

    @Override
    public void onResult2(DeviceRepository.DeviceCredentials credentials) {
        devices.registerCall = null;
        devices.prefs.get().edit().putString("device_id", credentials.deviceId)
                .putString("device_auth_token", credentials.authToken)
                .putString("device_notification_token", pushKey)
                .putString("device_version_token", version)
                .putStringSet("device_capabilities", new HashSet<>(capabilities)).apply();
        devices.processPending();
    }
}
