/*
 * Value object for a stored event: an id with its transport context and event. Equality and
 * hashing cover all three fields and accept any StoredEvent, comparing through its getters.
 */
package unnamed;

public final class PersistedEvent extends StoredEvent {
    public final long id;
    public final com.google.android.datatransport.runtime.TransportContext transportContext;
    public final com.google.android.datatransport.runtime.EventInternal event;

    public PersistedEvent(long id, com.google.android.datatransport.runtime.TransportContext transportContext, com.google.android.datatransport.runtime.EventInternal event) {
        this.id = id;
        // A null context or event fails construction at once, so equals and hashCode can use both
        // fields without null checks.
        if (transportContext == null) {
            throw new NullPointerException("Null transportContext");
        }

        this.transportContext = transportContext;
        if (event == null) {
            throw new NullPointerException("Null event");
        }
        this.event = event;
    }

    @Override
    public final com.google.android.datatransport.runtime.EventInternal getEvent() {
        return this.event;
    }

    @Override
    public final com.google.android.datatransport.runtime.TransportContext getTransportContext() {
        return this.transportContext;
    }

    @Override
    public final long getId() {
        return this.id;
    }

    @Override
    public final String toString() {
        return "PersistedEvent{id=" + this.id + ", transportContext=" + this.transportContext + ", event=" + this.event + "}";
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof StoredEvent) {
            StoredEvent that = (StoredEvent) o;
            return this.id == that.getId() && this.transportContext.equals(that.getTransportContext()) && this.event.equals(that.getEvent());
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Folds the long id into an int by XOR of its high and low halves, then mixes in each
        // field with the multiplier 1000003. For id 5 the fold gives 5, and 5 ^ 1000003 = 1000006
        // is multiplied before the context hash is XORed in.
        long h = this.id;
        return ((((int) (h ^ h >>> 32) ^ 1000003) * 1000003) ^ this.transportContext.hashCode()) * 1000003 ^ this.event.hashCode();
    }
}
