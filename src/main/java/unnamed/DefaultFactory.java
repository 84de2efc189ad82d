package unnamed;

public final class DefaultFactory extends ActivityWrapper {
    @Override // unnamed.ActivityWrapper
    public final Object create() {
        TelephonyBridge bridge = TelephonyBridge.INSTANCE;
        // The telephony-backed source is used only when the bridge service exists.
        return bridge.service != null ? new TelephonyBridge.Source() : new FallbackDeviceInfoSource();
    }
}
