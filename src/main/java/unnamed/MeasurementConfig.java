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

    /** The install referrer kept until it is logged; null when none is kept. */
    public final StringValue referrer = new StringValue();

    /** When the kept referrer was stored, in milliseconds; 0 when none is kept. */
    public final LongValue timestamp = new LongValue();

    /** Forgets every stored value: flags, default parameters, referrer and its time. */
    public final void reset() {
        this.flags.clear();
        this.defaultParams.set(null);
        this.referrer.set(null);
        this.timestamp.set(0L);
    }

    /** A stored string. */
    public static final class StringValue {
        private String value;

        public final synchronized String get() {
            return this.value;
        }

        public final synchronized void set(String value) {
            this.value = value;
        }
    }

    /** A stored number. */
    public static final class LongValue {
        private long value;

        public final synchronized long get() {
            return this.value;
        }

        public final synchronized void set(long value) {
            this.value = value;
        }
    }
}
