package unnamed;

/** Keeps whether the device is on Wi-Fi, as a WifiConnectionObserver reports it. */
public class NetworkStateWatcher {
    public boolean onWifi;

    public void setOnWifi(boolean onWifi) {
        this.onWifi = onWifi;
    }
}
