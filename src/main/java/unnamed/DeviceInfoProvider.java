package unnamed;

/** Supplies the device settings a report's settings message is made for (ProtoBodyWriter.populateDeviceInfo). */
public interface DeviceInfoProvider {
}
