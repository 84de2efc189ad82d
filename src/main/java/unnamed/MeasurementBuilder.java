/*
 * A MessageBuilder over the message from c.q(). The int argument of the second constructor is
 * ignored.
 */
package unnamed;

public final class MeasurementBuilder extends MessageBuilder implements ProtoAccessor {

    public MeasurementBuilder() {
        super(com.google.android.gms.internal.measurement.c.q());
    }

    public MeasurementBuilder(int i) {
        super(com.google.android.gms.internal.measurement.c.q());
    }
}
