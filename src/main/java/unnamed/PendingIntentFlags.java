package unnamed;

import android.os.Build;

public interface PendingIntentFlags {
    /**
     * 33554432 is 0x02000000, used only from API 31. On older releases 0 leaves OR-ed flags
     * unchanged.
     */
    public static final int MUTABLE_FLAG = (Build.VERSION.SDK_INT >= 31 ? 33554432 : 0);
}
