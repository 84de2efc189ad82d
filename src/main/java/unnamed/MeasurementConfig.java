package unnamed;

public final class MeasurementConfig extends MessageBuilder implements MessageOrBuilder {
    public MeasurementConfig() {
        super(com.google.android.gms.internal.measurement.h.r());
    }

    public MeasurementConfig(int i) {
        super(com.google.android.gms.internal.measurement.h.r());
    }

    public final String getValue() {
        return ((com.google.android.gms.internal.measurement.h) this.message).s();
    }

    /** Flag values by name, as read by a MeasurementFlagReader. */
    public final java.util.Map<String, String> flags = new java.util.HashMap<>();
}
