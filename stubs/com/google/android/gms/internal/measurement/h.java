// Stand-in for the measurement SDK's config message (one string value), the message that the
// app's MeasurementConfig builds.
package com.google.android.gms.internal.measurement;

public final class h extends f0<h, unnamed.MeasurementConfig> {
    private static final h DEFAULT_INSTANCE = new h();

    private String value = "";

    /** The default (empty) message. */
    public static h r() {
        return DEFAULT_INSTANCE;
    }

    /** The message's value; empty when unset. */
    public final String s() {
        return value;
    }

    @Override
    public final Object p(int method) {
        switch (method) {
            case 1:
                // No required fields: always initialized.
                return (byte) 1;
            case 4:
                return new h();
            case 5:
                return new unnamed.MeasurementConfig();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
