// Stand-in for one of the measurement SDK's messages (no fields the app reads), the message that
// the app's MeasurementDataAdapter (its no-arg constructor) builds.
package com.google.android.gms.internal.measurement;

public final class f extends f0<f, Object> {
    private static final f DEFAULT_INSTANCE = new f();

    /** The default (empty) message. */
    public static f r() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object p(int method) {
        switch (method) {
            case 1:
                // No required fields: always initialized.
                return (byte) 1;
            case 4:
                return new f();
            case 5:
                return new unnamed.MeasurementDataAdapter();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
