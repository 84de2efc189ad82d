package unnamed;

/**
 * Presents the device information that arrives asynchronously: the callback stores the new info
 * and asks the presenter to update, which hands the info to its listener.
 */
public class DeviceInfoPresenter {
    public interface Listener {
        void onDeviceInfo(DeviceInfo deviceInfo);
    }

    public final Listener listener;
    public DeviceInfo deviceInfo;

    public DeviceInfoPresenter(Listener listener) {
        this.listener = listener;
    }

    public void update() {
        if (listener != null) {
            listener.onDeviceInfo(deviceInfo);
        }
    }
}
