// Stand-in for one of the measurement SDK's messages (no fields the app reads), the message that
// the app's MeasurementDataAdapter (its int constructor) builds.
package com.google.android.gms.internal.measurement;

public final class z extends f0<z, Object> {
    private static final z DEFAULT_INSTANCE = new z();

    /** The default (empty) message. */
    public static z q() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object p(int method) {
        switch (method) {
            case 1:
                // No required fields: always initialized.
                return (byte) 1;
            case 4:
                return new z();
            case 5:
                return new unnamed.MeasurementDataAdapter(0);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
