package unnamed;

import android.os.Build;

public interface PendingIntentFlags {
    /**
     * 33554432 is 0x02000000, used only from API 31. On older releases 0 leaves OR-ed flags
     * unchanged.
     */
    public static final int MUTABLE_FLAG = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? android.app.PendingIntent.FLAG_MUTABLE : 0);

    /**
     * The flag that states a PendingIntent's mutability: FLAG_MUTABLE where the platform asks for
     * it (API 31+), FLAG_IMMUTABLE for an immutable one (API 23+), else none.
     */
    static int mutabilityFlag(boolean mutable) {
        if (mutable) {
            return MUTABLE_FLAG;
        }
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? android.app.PendingIntent.FLAG_IMMUTABLE : 0;
    }
}
