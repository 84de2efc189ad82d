/*
 * Holds an analytics event's name, origin, parameter bundle and timestamp, and converts it to and
 * from the measurement library's zzaw form. fromEvent reads those values out of an event; toEvent
 * builds a new event around a copy of the parameters.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms._measurement.internal.zzau;
import com.google.android.gms._measurement.internal.zzaw;

public final class EventRecord {
    public final String name;
    public final String origin;
    public final Bundle params;
    public final long timestamp;

    public EventRecord(long timestamp, Bundle params, String name, String origin) {
        this.name = name;
        this.origin = origin;
        this.params = params;
        this.timestamp = timestamp;
    }

    public static EventRecord fromEvent(zzaw event) {
        String name = event.d;
        String origin = event.f;
        Bundle bundle = event.e.m4();
        return new EventRecord(event.g, bundle, name, origin);
    }

    public final zzaw toEvent() {
        // The Bundle is copied, so changes made to this record's params afterwards do not reach
        // the returned event.
        return new zzaw(this.name, new zzau(new Bundle(this.params)), this.origin, this.timestamp);
    }

    @Override
    public final String toString() {
        // The timestamp is not part of the text.
        return "origin=" + this.origin + ",name=" + this.name + ",params=" + this.params.toString();
    }

    /** The id of the series the recorded event belongs to, when its recorder knows it. */
    public String uuid;
}
