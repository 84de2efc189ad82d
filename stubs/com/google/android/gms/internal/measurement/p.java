// Stand-in for one of the measurement SDK's messages (no fields the app reads), the message that
// the app's EmptyHolder2 (its int constructor) builds.
package com.google.android.gms.internal.measurement;

public final class p extends f0<p, Object> {
    private static final p DEFAULT_INSTANCE = new p();

    /** The default (empty) message. */
    public static p q() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object p(int method) {
        switch (method) {
            case 1:
                // No required fields: always initialized.
                return (byte) 1;
            case 4:
                return new p();
            case 5:
                return new unnamed.EmptyHolder2(0);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
