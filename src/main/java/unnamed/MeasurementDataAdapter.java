/*
 * MessageBuilder with two constructors, each starting from a different default message; the int
 * argument only selects the first constructor and is not read.
 */
package unnamed;

public final class MeasurementDataAdapter extends MessageBuilder implements MessageBuilderType {
    public MeasurementDataAdapter(int i) {
        super(com.google.android.gms.internal.measurement.z.q());
    }

    public MeasurementDataAdapter() {
        super(com.google.android.gms.internal.measurement.f.r());
    }
}
