package unnamed;

public final class MeasurementMessageBuilder extends MessageBuilder implements BuilderMarker {
    public MeasurementMessageBuilder() {
        super(com.google.android.gms.internal.measurement.e.t());
    }

    /**
     * The int argument is ignored, so this builds the same as the no-argument constructor.
     */
    public MeasurementMessageBuilder(int i) {
        super(com.google.android.gms.internal.measurement.e.t());
    }
}
