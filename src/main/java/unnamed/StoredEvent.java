package unnamed;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

/** An event kept in the upload store, with the id the store gave it. */
public abstract class StoredEvent {
    public abstract long getId();

    public abstract TransportContext getTransportContext();

    public abstract EventInternal getEvent();

    /** The transport the event is sent over. */
    public final TransportContext getTransport() {
        return getTransportContext();
    }
}
