package unnamed;

public final class MeasurementEntryBuilder extends MessageBuilder implements BuilderMarker {
    public MeasurementEntryBuilder() {
        super(com.google.android.gms.internal.measurement.e.t());
    }

    /**
     * The int argument is ignored, so this builds the same as the no-argument constructor.
     */
    public MeasurementEntryBuilder(int i) {
        super(com.google.android.gms.internal.measurement.e.t());
    }
}
