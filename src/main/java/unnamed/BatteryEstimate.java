package unnamed;

/**
 * How long the battery lasts: seconds until full while charging, until empty otherwise; infinite
 * while not known.
 */
public final class BatteryEstimate {
    public final boolean charging;
    public double secondsUntilFull = Double.POSITIVE_INFINITY;
    public double secondsUntilEmpty = Double.POSITIVE_INFINITY;

    public BatteryEstimate(boolean charging) {
        this.charging = charging;
    }
}
