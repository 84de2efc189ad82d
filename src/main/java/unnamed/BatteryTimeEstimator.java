/*
 * A background task that reads the battery level, charge counter and average current from
 * BatteryManager. On the shared estimate it fills in seconds until full when charging, or seconds
 * until empty when discharging. The same estimate is then handed to the monitor's listener once
 * loading finishes.
 */
package unnamed;

import android.os.BatteryManager;

public final class BatteryTimeEstimator extends AsyncResourceTask {
    public final BatteryEstimate estimate;
    public final BatteryMonitor batteryProvider;

    public BatteryTimeEstimator(BatteryMonitor monitor, BatteryEstimate batteryEstimate) {
        this.batteryProvider = monitor;
        this.estimate = batteryEstimate;
    }

    /**
     * Property ids 4, 1 and 3 are BatteryManager's capacity percent, charge counter and average
     * current. Dividing the charge by the current gives hours, and multiplying by 3600 gives
     * seconds.
     */
    @Override
    public final Object createResource() {
        double level = ((double) this.batteryProvider.reader.batteryManager.getIntProperty(4)) / 100.0d;
        BatteryManager batteryManager = this.batteryProvider.reader.batteryManager;
        double chargeCounter = (double) batteryManager.getIntProperty(1);
        double currentAverage = (double) batteryManager.getIntProperty(3);
        BatteryEstimate result = this.estimate;
        if (result.charging) {
            double untilFull = result.secondsUntilFull;
            // Time to full is computed only if it is still unset (infinite) and current is flowing
            // in. Example: level 0.5, charge 2000, current 1000 gives ceil(0.5 × 2 × 3600) = 3600
            // s.
            if (untilFull == Double.POSITIVE_INFINITY && currentAverage > 0.0d) {
                result.secondsUntilFull = Math.ceil((1.0d - level) * (chargeCounter / currentAverage) * 3600.0d);
            }
        } else if (currentAverage < 0.0d) {
            // Discharge current is negative, so it is negated. Example: charge 2000, current
            // −1000, level 0.5 gives floor(2 × 0.5 × 3600) = 3600 s.
            result.secondsUntilEmpty = Math.floor(((chargeCounter / (-currentAverage)) * level) * 3600.0d);
        }
        return this.estimate;
    }

    @Override
    public final void onResourceLoaded(Object obj) {
        this.batteryProvider.listener.onEstimate((BatteryEstimate) obj);
    }
}
