// Stand-in for one of the measurement SDK's messages (no fields the app reads), the message that
// the app's EmptyHolder2 (its no-arg constructor) builds.
package com.google.android.gms.internal.measurement;

public final class y extends f0<y, Object> {
    private static final y DEFAULT_INSTANCE = new y();

    /** The default (empty) message. */
    public static y r() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object p(int method) {
        switch (method) {
            case 1:
                // No required fields: always initialized.
                return (byte) 1;
            case 4:
                return new y();
            case 5:
                return new unnamed.EmptyHolder2();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
