package unnamed;

/**
 * The measurement service's binding as TaskRunner3 kind 3 reads it: the host whose service it
 * connects.
 */
public final class MeasurementServiceConnection {
    public final ConditionalHost service;

    public MeasurementServiceConnection(ConditionalHost service) {
        this.service = service;
    }
}
