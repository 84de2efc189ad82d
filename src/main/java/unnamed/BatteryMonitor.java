package unnamed;

import android.content.Context;
import android.os.BatteryManager;

/**
 * Reads the battery's properties through the system battery manager and hands the estimates made
 * from them (BatteryTimeEstimator) to its listener.
 */
public final class BatteryMonitor {
    /** Holds the system battery manager that the properties are read from. */
    public static final class Reader {
        public final BatteryManager batteryManager;

        public Reader(Context context) {
            this.batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        }
    }

    public final Reader reader;
    public final BatteryTracker.EstimateListener listener;

    public BatteryMonitor(Context context, BatteryTracker.EstimateListener listener) {
        this.reader = new Reader(context);
        this.listener = listener;
    }
}
