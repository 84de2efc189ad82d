package unnamed;

import android.util.Log;

/** Constants the billing service connection shares. */
public final class ServiceConstants {
    /** The level at which the billing connection logs a failed or downgraded probe. */
    public static final int LOG_LEVEL = Log.WARN;

    private ServiceConstants() {
    }
}
