package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/** The AppMeasurement component that answers questions about the app's package. */
public final class PackageHelper {
    public final Context context;

    public PackageHelper(Context context) {
        this.context = context;
    }

    /** Whether the app holds the given permission. */
    public final boolean hasPermission(String permission) {
        return this.context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
