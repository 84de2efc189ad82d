package unnamed;

import android.os.Bundle;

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

    /** The default event parameters, kept as a bundle; readers get a copy. */
    public final BundleValue defaultParams = new BundleValue();

    /** A stored bundle: set replaces it (null stores an empty bundle), copy gives a copy of it. */
    public static final class BundleValue {
        public Bundle value = new Bundle();

        public final Bundle copy() {
            return new Bundle(this.value);
        }

        public final void set(Bundle bundle) {
            this.value = bundle == null ? new Bundle() : new Bundle(bundle);
        }
    }
}
