package unnamed;

/** A report session's device information: the provider whose settings a report carries. */
public final class DeviceInfoSource {
    public final DeviceInfoProvider provider;

    public DeviceInfoSource(DeviceInfoProvider provider) {
        this.provider = provider;
    }
}
