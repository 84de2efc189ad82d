package unnamed;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.auto.value.AutoValue;

/**
 * AutoValue generates the immutable implementation, with equals and hashCode built from these
 * getters. The data transport runtime's send request (its TransportContext, Event, Transformer and
 * Encoding under the names the file gives them).
 */
@AutoValue
public abstract class RequestSpec {
    public abstract TransportContext getTransport();

    public abstract Event<?> getEvent();

    public abstract Transformer<?, byte[]> getEncoder();

    public abstract Encoding getTransportBuilder();

    public abstract String getBackendName();
}
