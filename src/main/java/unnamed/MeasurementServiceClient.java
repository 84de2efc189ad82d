/*
 * A message builder. Both constructors hand the MessageBuilder constructor the same value, so the
 * int form behaves like the no-argument one.
 */
package unnamed;

public final class MeasurementServiceClient extends MessageBuilder implements MessageOrBuilder {

    public MeasurementServiceClient() {
        super(com.google.android.gms.internal.measurement.m.s());
    }

    public MeasurementServiceClient(int i) {
        super(com.google.android.gms.internal.measurement.m.s());
    }
}
