package unnamed;

import android.content.Context;

/**
 * The startup status read off the main thread at each app start (AppStartupTracker's
 * SystemInfoCallback): the status last recorded for this process, 0 until one is.
 */
public final class StartupInfo {
    public static volatile int lastStatus;

    public static Result read(Context context) {
        return new Result(lastStatus);
    }

    /** One reading: its status (1 turns the tab flags off). */
    public static final class Result {
        public final int status;

        public Result(int status) {
            this.status = status;
        }
    }
}
