// Stand-in for one of the measurement SDK's messages (no fields the app reads), the message that
// the app's MeasurementEntryBuilder builds.
package com.google.android.gms.internal.measurement;

public final class e extends f0<e, Object> {
    private static final e DEFAULT_INSTANCE = new e();

    /** The default (empty) message. */
    public static e t() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object p(int method) {
        switch (method) {
            case 1:
                // No required fields: always initialized.
                return (byte) 1;
            case 4:
                return new e();
            case 5:
                return new unnamed.MeasurementEntryBuilder();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
