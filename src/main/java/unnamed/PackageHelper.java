package unnamed;

import android.content.pm.PackageManager;
import android.text.TextUtils;

/** The AppMeasurement component that answers questions about the app's package. */
public final class PackageHelper {
    public final AppMeasurement owner;
    public boolean initialized;

    public PackageHelper(AppMeasurement owner) {
        this.owner = owner;
    }

    /** The owner must be set up before the helper starts. */
    public final void prepare() {
        AppMeasurement.requireInit(owner);
    }

    /** Whether the app holds the given permission. */
    public final boolean hasPermission(String permission) {
        return owner.context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Whether the app's ids differ from the stored ones: the GMP app id when one is given, else
     * the AdMob app id.
     */
    public static boolean appIdChanged(String gmpAppId, String storedGmpAppId, String admobAppId, String storedAdmobAppId) {
        if (!TextUtils.isEmpty(gmpAppId)) {
            return !TextUtils.equals(gmpAppId, storedGmpAppId);
        }
        return !TextUtils.equals(admobAppId, storedAdmobAppId);
    }

    /**
     * Whether faster debug logging is on for the app id: the system property
     * debug.firebase.analytics.app names it (set with adb shell setprop).
     */
    public final boolean isDebugApp(String appId) {
        String debugApp;
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            debugApp = (String) properties.getMethod("get", String.class, String.class)
                    .invoke(null, "debug.firebase.analytics.app", "");
        } catch (Exception e) {
            debugApp = "";
        }
        return appId != null && appId.equals(debugApp);
    }

    /** Whether the app's AppMeasurementReceiver is declared and enabled. */
    public static boolean isReceiverEnabled(android.content.Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
                return false;
            }
            android.content.pm.ActivityInfo receiverInfo = packageManager.getReceiverInfo(
                    new android.content.ComponentName(context, "com.google.android.gms.measurement.AppMeasurementReceiver"), 0);
            return receiverInfo != null && receiverInfo.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
