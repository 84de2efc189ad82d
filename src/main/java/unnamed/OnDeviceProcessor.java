package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.List;

/**
 * Hands app events (the install ping, custom app events) to the on-device event receiver of the sign-in
 * provider's app. Stand-in: that receiver is another app's service, outside this build; the call reports
 * whether the receiving app is on the device and, since nothing here binds to its service, never delivers.
 */
public final class OnDeviceProcessor {

    public static final OnDeviceProcessor INSTANCE = new OnDeviceProcessor();

    /** The app that receives the events (the package DeviceInfo2 and NewsFetcher look for). */
    static final String RECEIVER_PACKAGE = "com.facebook.katana";

    public enum EventType {
        MOBILE_APP_INSTALL,
        CUSTOM_APP_EVENTS
    }

    public enum Result {
        OPERATION_SUCCESS,
        SERVICE_NOT_AVAILABLE,
        SERVICE_ERROR
    }

    private OnDeviceProcessor() {
    }

    public Result sendEvent(EventType type, String applicationId, List<?> events) {
        Context context = AppContext.getApplicationContext();
        if (context == null) {
            return Result.SERVICE_NOT_AVAILABLE;
        }
        try {
            context.getPackageManager().getPackageInfo(RECEIVER_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return Result.SERVICE_NOT_AVAILABLE;
        }
        return Result.SERVICE_ERROR;
    }
}
