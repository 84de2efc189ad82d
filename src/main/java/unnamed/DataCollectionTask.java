/*
 * Sets a new default data-collection flag on the measurement service, logs how that default
 * compares with the state in effect, then notifies the owner. run reads the effective state and
 * whether the old override was true before it overwrites the override, because the comparisons
 * below need both old values.
 */
package unnamed;

public final class DataCollectionTask implements Runnable {
    public final CollectionController owner;
    public final boolean enabled;

    public DataCollectionTask(CollectionController owner, boolean enabled) {
        this.owner = owner;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        MeasurementService service = (MeasurementService) owner.measurement;
        boolean wasEnabled = service.isDataCollectionEnabled();
        boolean wasForced = service.enabledOverride != null && service.enabledOverride;
        service.enabledOverride = enabled;
        // Example: with no previous override and enabled false, wasForced is false and equals
        // enabled, so the info message is logged.
        if (wasForced == enabled) {
            MeasurementService.checkInitialized(service.logger);
            service.logger.info.log(enabled, "Default data collection state already set to");
        }
        if (service.isDataCollectionEnabled() != wasEnabled) {
            boolean isEnabled = service.isDataCollectionEnabled();
            boolean wasEnabledFinally = service.enabledOverride != null && service.enabledOverride;
            if (isEnabled != wasEnabledFinally) {
                MeasurementService.checkInitialized(service.logger);
                service.logger.warning.logChange(enabled, "Default data collection is different than actual status", wasEnabled);
            }
        } else {
            // When the effective state did not change, the warning is logged every time, whatever
            // the new value.
            MeasurementService.checkInitialized(service.logger);
            service.logger.warning.logChange(enabled, "Default data collection is different than actual status", wasEnabled);
        }
        // owner.onFinished is reached on every path that does not throw.
        owner.onFinished();
    }
}
