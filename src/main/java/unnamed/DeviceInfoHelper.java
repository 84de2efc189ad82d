package unnamed;

/**
 * Gathers the device information sent with reports. initState tells how far the gathering got
 * (0: not started); a DeviceInfoTask fetches the advertising info for a context.
 */
public final class DeviceInfoHelper {
    public static int initState;

    private DeviceInfoHelper() {
    }

    /** One fetch of the advertising info; the fetch's callback gets this task and the context. */
    public static final class DeviceInfoTask {
    }
}
