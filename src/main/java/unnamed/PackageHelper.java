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
}
