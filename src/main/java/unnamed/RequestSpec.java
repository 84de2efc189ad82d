package unnamed;

import com.google.auto.value.AutoValue;

/**
 * AutoValue generates the immutable implementation, with equals and hashCode built from these
 * getters.
 */
@AutoValue
public abstract class RequestSpec {
    public abstract MessageTransport getTransport();

    public abstract TransportEvent<?> getEvent();

    public abstract MessageEncoder<?, byte[]> getEncoder();

    public abstract TransportBuilder getTransportBuilder();

    public abstract String getBackendName();
}
