package unnamed;

/**
 * Sets the default event parameters of the measurement service (MultiTaskRunnable2 kind 2 runs
 * it); errors go to callback.
 */
public final class DefaultParamsSetter {
    public final AppMeasurement appMeasurement;
    public final EventParamValidator.ErrorCallback callback;

    public DefaultParamsSetter(AppMeasurement appMeasurement, EventParamValidator.ErrorCallback callback) {
        this.appMeasurement = appMeasurement;
        this.callback = callback;
    }
}
