// Stand-in for one of the measurement SDK's messages (no fields the app reads), the message that
// the app's MeasurementBuilder builds.
package com.google.android.gms.internal.measurement;

public final class c extends f0<c, Object> {
    private static final c DEFAULT_INSTANCE = new c();

    /** The default (empty) message. */
    public static c q() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object p(int method) {
        switch (method) {
            case 1:
                // No required fields: always initialized.
                return (byte) 1;
            case 4:
                return new c();
            case 5:
                return new unnamed.MeasurementBuilder();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
