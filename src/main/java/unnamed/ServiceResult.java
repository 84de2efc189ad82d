package unnamed;

/**
 * The battery's state as the battery monitor reports it: whether it charges, the seconds until
 * it is full or empty (Double.POSITIVE_INFINITY when unknown) and its level from 0 to 1.
 */
public final class ServiceResult {
    public boolean charging = true;
    public double chargingTime;
    public double dischargingTime = Double.POSITIVE_INFINITY;
    public double level = 1.0;
}
